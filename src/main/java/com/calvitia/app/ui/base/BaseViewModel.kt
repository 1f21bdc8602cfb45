/*
 * Base view model that turns RxJava Single results into posts on an APILiveData. Every
 * subscription made through withLiveData is disposed when the model is cleared.
 */
package com.calvitia.app.ui.base

import androidx.lifecycle.ViewModel
import com.calvitia.app.base.APILiveData
import com.calvitia.app.base.DataWrapper
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    protected fun <T> withLiveData(liveData: APILiveData<T>): SingleObserver<DataWrapper<T>> {
        return object : SingleObserver<DataWrapper<T>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(t: DataWrapper<T>) {
                liveData.postValue(t)
            }

            override fun onError(e: Throwable) {
                // A failure is posted as a DataWrapper with no data and the throwable, so
                // observers read errors from the same live data.
                liveData.postValue(DataWrapper(null, e))
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
