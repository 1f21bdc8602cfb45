/*
 * A LiveData of wrapped API results that sends each emission either to a success callback with the
 * response body or to an error path.
 */
package com.calvitia.app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.calvitia.app.ui.base.BaseFragment

class APILiveData<T> : MutableLiveData<DataWrapper<T>>() {

    fun observe(owner: BaseFragment, onChange: (ResponseBody<T>) -> Unit,
                onError: (Throwable) -> Boolean = { true }) {
        super.observe(owner, Observer {
            if (it?.throwable != null) {
                // By default onError returns true, so the fragment's own error handler runs unless
                // the callback returns false.
                if (onError(it.throwable)) {
                    owner.onError(it.throwable)
                }
            } else it?.responseBody?.apply { onChange(this) }
        })
    }
}
