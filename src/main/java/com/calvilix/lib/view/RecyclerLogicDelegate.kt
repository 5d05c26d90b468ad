/*
 * Drives a recycler view's list from paged results. On construction it attaches the adapter, hooks
 * the enclosing refresh layout's pull listener and the adapter's load-more listener, and may start
 * the first refresh. A refresh replaces the adapter's data with the returned page's list. A
 * load-more asks the subclass for an observable built from the current page and appends its list.
 * Both paths keep the latest page in currentPage, which decides whether paging stays on, and pass
 * successful results to the optional observers before the list changes.
 */
package com.calvilix.lib.view

import android.view.ViewParent
import com.calvilix.lib.network.bean.CommonResult
import com.calvilix.lib.network.bean.Page
import functions.ResultConsumer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Feeds paged data into a [CommonRecyclerView]: pull-to-refresh comes from an enclosing
 * [CommonRefreshLayout], paging from the adapter's load-more module.
 */
abstract class RecyclerLogicDelegate<T>(private val recyclerView: CommonRecyclerView, var adapter: CommonRecyclerViewAdapter<T> = CommonRecyclerViewAdapter(
    mutableListOf()
), private var refreshEnabled: Boolean = true, refreshOnCreate: Boolean = true) {

    /**
     * Holds the subscription of whichever request subscribed last; refresh and load-more both
     * overwrite it and null it after a successful result.
     */
    private var disposable: Disposable? = null
    /**
     * Null until a refresh succeeds; while it is null, load-more makes no request.
     */
    private var currentPage: Page<T>? = null
    /**
     * Set only when the recycler view's direct parent is a CommonRefreshLayout; otherwise every
     * spinner call is skipped.
     */
    private var refreshLayout: CommonRefreshLayout? = null

    /**
     * Receives each successful refresh result before the adapter's list is replaced.
     */
    protected open var refreshObserver: ResultConsumer<in CommonResult<Page<T>>>? = null
        set(value) {
            field = value
        }

    /**
     * Receives each successful load-more result before its list is appended.
     */
    protected open var loadMoreObserver: ResultConsumer<in CommonResult<Page<T>>>? = null
        set(value) {
            field = value
        }

    /**
     * The adapter and listeners are set before the first refresh so its result lands in an
     * attached adapter; since this runs in the base constructor, createRefreshObservable is called
     * before any subclass property is initialized.
     */
    init {
        recyclerView.setAdapter(adapter)
        setupListeners()
        if (refreshOnCreate){
            doRefresh(refreshEnabled)
        }
    }

    /**
     * Its result is appended to the list; returning null switches paging off without a request.
     */
    abstract fun createLoadMoreObservable(page: Page<T>): Observable<CommonResult<Page<T>>>?

    abstract fun createRefreshObservable(): Observable<CommonResult<Page<T>>>?

    private fun setupListeners(){
        // Only the direct parent is checked; a refresh layout further up is not found.
        val parentView: ViewParent? = recyclerView.parent
        if (parentView is CommonRefreshLayout) {
            refreshLayout = parentView
            parentView.setOnRefreshListener {
                doRefresh()
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener{
            loadMore()
        }
    }

    // Paging stays enabled only while the last loaded page reports more data.
    private fun updateLoadMoreState(){
        // Switching off first makes the final value follow this page alone, e.g. hasMore true
        // gives enabled true, while hasMore false or a null page gives false.
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.loadMoreModule.preLoadNumber = 3
        if (currentPage?.hasMore == true) {
            adapter.loadMoreModule.isEnableLoadMore = true
        }
        // Subclasses hear the resulting value after every successful page, even when it did not
        // change.
        onLoadMoreEnabledChanged(adapter.loadMoreModule.isEnableLoadMore)
    }

    fun loadMore(){
        val observable = currentPage?.let { createLoadMoreObservable(it) }
        if (observable == null) {
            adapter.loadMoreModule.isEnableLoadMore = false
            return
        }
        observable.subscribe(object : Observer<CommonResult<Page<T>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(result: CommonResult<Page<T>>) {
                // The loading footer ends before the error check; on hasError currentPage stays as
                // it was, so the next trigger builds its request from the same page.
                adapter.loadMoreModule.loadMoreComplete()
                refreshLayout?.finishLoadMore()
                if (result.hasError) {
                    refreshLayout?.finishLoadMore()
                    return
                }
                loadMoreObserver?.accept(result)
                disposable = null
                currentPage = result.data
                // Appends only when both data and list are non-null; a null data still replaces
                // currentPage, and paging then turns off.
                result.data?.list.let { it?.let { it1 -> adapter.addData(it1) } }
                updateLoadMoreState()
            }

            // A thrown error switches paging off until a later successful page turns it back on.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.isEnableLoadMore = false
                refreshLayout?.finishRefresh(false)
            }
        })
    }

    fun doRefresh(refresh: Boolean = true){
        // Scrolls to the top first, so the replaced list is shown from its first item; a null
        // observable does nothing else.
        recyclerView.scrollToPosition(0)
        createRefreshObservable()?.subscribe(object : Observer<CommonResult<Page<T>>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(result: CommonResult<Page<T>>) {
                // The spinner stops for success and hasError alike.
                refreshLayout?.finishRefresh()
                if (result.hasError) {
                    // A failed refresh empties the shown list in place. If no page has loaded yet,
                    // null is handed to the adapter. Handed the list it already holds, the adapter
                    // does nothing, so it is told of the change.
                    currentPage?.list?.clear()
                    adapter.setNewInstance(currentPage?.list)
                    adapter.notifyDataSetChanged()
                    return
                }
                refreshObserver?.accept(result)
                // an empty first page also empties the list shown so far
                if (result.data?.list?.size == 0){
                    currentPage?.list?.clear()
                }
                disposable = null
                currentPage = result.data
                // The page's own list becomes the adapter's data, so later appends and the clear
                // on failure act on this same list.
                adapter.setNewInstance(currentPage?.list)
                updateLoadMoreState()
            }

            // The list already shown stays in place, and paging is switched off.
            override fun onError(e: Throwable) {
                e.printStackTrace()
                adapter.loadMoreModule.loadMoreComplete()
                adapter.loadMoreModule.isEnableLoadMore = false
                refreshLayout?.finishRefresh(false)
            }
        })
    }

    /**
     * Called after each successful page with the resulting paging state; does nothing by default.
     */
    open fun onLoadMoreEnabledChanged(enabled: Boolean){

    }



}
