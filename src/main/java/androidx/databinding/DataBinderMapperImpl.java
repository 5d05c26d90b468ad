package androidx.databinding;

/** The app's merged mapper, which DataBindingUtil creates; the app mapper brings in the modules'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvilix.DataBinderMapperImpl());
  }
}
