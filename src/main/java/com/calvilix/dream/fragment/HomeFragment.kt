/*
 * Shows the current user's dreams in a DreamView and handles taps on its items. Each uid emission
 * disposes the previous database subscription, clears the view, calls ModuleDream.postAll and
 * subscribes to a fresh query, so only one query feeds the view at a time. A system-resume signal
 * calls ModuleDream.checkAll. Tapping a Dream opens the add flow when the view is empty and the
 * star page otherwise, and tapping an Achievement shows its score.
 */
package com.calvilix.dream.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calvilix.common.db.Achievement
import com.calvilix.common.db.Dream
import com.calvilix.common.db.StreamDatabase
import com.calvilix.common.modules.AccountManager
import com.calvilix.common.modules.SysInfo
import com.calvilix.common.router.DreamRouter
import com.calvilix.dream.ModuleDream
import com.calvilix.dream.R
import com.calvilix.dream.databinding.FragmentHomeBinding
import com.calvilix.dream.view.DreamView
import com.calvilix.lib.base.BaseFragment
import com.calvilix.lib.utils.ToastUtil
import io.reactivex.rxjava3.disposables.Disposable
import rx.RxSchedulers

class HomeFragment : BaseFragment() {
    /**
     * The live query subscription, replaced on each uid change and disposed with the view.
     */
    private var disposable: Disposable? = null
    private lateinit var binding: FragmentHomeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home,
            container, false
        )
        setupListener()
        observeData()
        return binding.root
    }

    @SuppressLint("CheckResult")
    private fun observeData() {
        // Bound to the view's lifecycle; LiveData also delivers its current value on observe, so
        // an existing uid loads dreams right away.
        AccountManager.uidLiveData.observe(viewLifecycleOwner) {
            // Without this the previous query would keep pushing the old user's dreams into the
            // cleared view.
            disposable?.dispose()
            binding.dreamView.clearData()
            ModuleDream.postAll()
            loadDreams()
        }
        SysInfo.sysResumeLiveData.observe(viewLifecycleOwner) {
            ModuleDream.checkAll()
        }
    }

    private fun loadDreams() {
        // Each emission from the DAO stream is passed to setDream.
        disposable = StreamDatabase.database.dao.getDreamByUID()
            .compose(RxSchedulers.io()).subscribe {
            binding.dreamView.setDream(it)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupListener() {
        binding.dreamView.setListener(object : DreamView.OnDreamClickListener {
            override fun onClick(bean: Any) {
                runAction {
                    if (bean is Dream) {
                        context?.let {
                            if (binding.dreamView.isEmpty()) {
                                // A toast is shown for each emission of the add-dream result.
                                DreamRouter.openAddDream(it).subscribe {
                                    ToastUtil.showToastWithGravity(
                                        _mActivity,
                                        "发布成功",
                                        Gravity.CENTER
                                    )
                                }
                            } else {
                                // An Activity cannot travel as a JSON extra, so the star page
                                // gets none and keeps its own background.
                                DreamRouter.openDreamStar(it, bean, null)
                            }
                        }
                    } else if (bean is Achievement) {
                        // Achievements are not opened; only their score is shown.
                        ToastUtil.showTextToast(context, "成就星   " + bean.score)
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // Stops updates reaching a destroyed binding, and nulling makes the next dispose a no-op.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    companion object {
        fun createFragment(): HomeFragment {
            return HomeFragment()
        }
    }
}
