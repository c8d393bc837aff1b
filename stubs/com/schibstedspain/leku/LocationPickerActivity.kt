// Stand-in for Leku's location picker (com.schibstedspain.leku), written for this project: the
// user types a latitude and a longitude, and OK returns them as the "latitude" and "longitude"
// Double extras with RESULT_OK.
package com.schibstedspain.leku

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class LocationPickerActivity : Activity() {

    private lateinit var latitude: EditText
    private lateinit var longitude: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        latitude = numberField(LATITUDE_INPUT, LATITUDE)
        longitude = numberField(LONGITUDE_INPUT, LONGITUDE)
        val ok = Button(this).apply {
            id = OK_BUTTON
            setText(android.R.string.ok)
            setOnClickListener { returnLocation() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(latitude)
            addView(longitude)
            addView(ok)
        })
    }

    private fun numberField(viewId: Int, name: String) = EditText(this).apply {
        id = viewId
        hint = name
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    /** Finishes with the typed location; stays open while either field is not a number. */
    private fun returnLocation(): Boolean {
        val lat = latitude.text.toString().toDoubleOrNull() ?: return false
        val lng = longitude.text.toString().toDoubleOrNull() ?: return false
        setResult(RESULT_OK, Intent().putExtra(LATITUDE, lat).putExtra(LONGITUDE, lng))
        finish()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!intent.getBooleanExtra(EXTRA_OK_ON_BACK, false) || !returnLocation()) super.onBackPressed()
    }

    /**
     * There is no map search, geocoding, Places or time zone lookup here (the location is typed
     * in), so only shouldReturnOkOnBackPressed changes anything.
     */
    class Builder {
        private var okOnBackPressed = false

        fun withDefaultLocaleSearchZone() = this

        fun withGeolocApiKey(apiKey: String) = this

        fun withSearchZone(zone: String) = this

        /** Back then returns the typed location with RESULT_OK, as OK does. */
        fun shouldReturnOkOnBackPressed() = apply { okOnBackPressed = true }

        fun withGooglePlacesEnabled() = this

        fun withGoogleTimeZoneEnabled() = this

        fun build(context: Context): Intent =
            Intent(context, LocationPickerActivity::class.java).putExtra(EXTRA_OK_ON_BACK, okOnBackPressed)
    }

    companion object {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"

        /** Ids of the latitude and longitude fields and of the OK button. */
        const val LATITUDE_INPUT = 1
        const val LONGITUDE_INPUT = 2
        const val OK_BUTTON = 3

        private const val EXTRA_OK_ON_BACK = "ok_on_back"
    }
}
