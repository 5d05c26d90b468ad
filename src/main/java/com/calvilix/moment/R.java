package com.calvilix.moment;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int moment_browse_title=0x7f03000b;

    public static final int moment_more=0x7f03000c;

    private array() {
    }
  }

  public static final class drawable {
    public static final int check_select=0x7f080094;

    public static final int check_unselect=0x7f080095;

    public static final int moment_check=0x7f0801af;

    private drawable() {
    }
  }

  public static final class id {
    public static final int btn_comment=0x7f0a0097;

    public static final int btn_like=0x7f0a009a;

    public static final int btn_more=0x7f0a009b;

    public static final int btn_share=0x7f0a009c;

    public static final int content=0x7f0a00d0;

    public static final int empty=0x7f0a0117;

    public static final int magic_indicator=0x7f0a01e8;

    public static final int moment=0x7f0a020f;

    public static final int moment_browse=0x7f0a0210;

    public static final int norefresh_recycler_view=0x7f0a0249;

    public static final int photos=0x7f0a027b;

    public static final int preview=0x7f0a0293;

    public static final int recycler_view=0x7f0a02b1;

    public static final int refreshLayout=0x7f0a02b2;

    public static final int scroll=0x7f0a02d9;

    public static final int status=0x7f0a032f;

    public static final int text_length=0x7f0a035d;

    public static final int title=0x7f0a036c;

    public static final int view_pager=0x7f0a03da;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_moment_add=0x7f0d0032;

    public static final int activity_moment_browse=0x7f0d0033;

    public static final int activity_moment_detail=0x7f0d0034;

    public static final int fragment_moment=0x7f0d007c;

    public static final int fragment_moment_browse=0x7f0d007d;

    public static final int item_moment=0x7f0d0096;

    private layout() {
    }
  }

  public static final class string {
    public static final int moment_add_title=0x7f130107;

    public static final int moment_check=0x7f130108;

    public static final int moment_content_hint=0x7f130109;

    public static final int moment_preview=0x7f13010b;

    public static final int moment_status_0=0x7f13010c;

    public static final int moment_status_1=0x7f13010d;

    private string() {
    }
  }
}
