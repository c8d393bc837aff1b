/*
 * Holds a fixed greeting string for the home screen, exposed as read-only LiveData while the
 * mutable holder stays private.
 */
package evlarix.app.wash.ui.main.fragments.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
