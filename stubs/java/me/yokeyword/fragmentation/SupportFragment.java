// Stand-in for Fragmentation (me.yokeyword.fragmentation), which is not served here.
// A fragment base class with the library's _mActivity: the activity the fragment is attached to.
// (Nothing imports it yet; the notes expect lib's missing BaseFragment to extend it.)
package me.yokeyword.fragmentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = requireActivity();
    }

    /** Runs the action on the main thread later, while the fragment is added. */
    public void post(Runnable runnable) {
        if (getView() != null) getView().post(() -> {
            if (isAdded()) runnable.run();
        });
        else if (_mActivity != null) _mActivity.getWindow().getDecorView().post(() -> {
            if (isAdded()) runnable.run();
        });
    }
}
