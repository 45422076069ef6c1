/*
 * Checks that the settings layout, inflated through data binding in a themed AppCompatActivity,
 * shows what SettingsViewModel holds. That means the chosen language, the default school's name,
 * the current school's label and the formatted version. The view model and the organization
 * repository come from the app component after signIn and select(11). The language and default
 * school change after binding, so the test polls, running pending bindings and the main looper,
 * until both texts appear.
 */
package app.settings2

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.factories.Language
import app.settings.SettingsViewModel
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsBindingTest : StandInTest() {

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSettingsScreenShowsTheChosenLanguageDefaultSchoolAndVersion() {
        signIn()
        val organizations = select(11)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates its views, so the themed
        // attributes the layout uses can resolve.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val settings = app.appComponent.viewModelProviderFactory().create(SettingsViewModel::class.java)

        // The settings screen's layout is bound through the program's binder mappers.
        val binding = DataBindingUtil.inflate<SettingsBinding>(LayoutInflater.from(activity), R.layout.settings_fragment, null, false)
        // Without a lifecycle owner the binding does not observe the view model's LiveData, and
        // the texts would never update.
        binding.lifecycleOwner = activity
        binding.setViewModel(settings)
        binding.setVersionName("3.4.0")
        settings.updateLanguage(Language(2, "Español", "es"))
        organizations.setDefaultOrganization(12)
        waitUntil {
            // Bindings apply only when executed. Executing them on every poll pushes the latest
            // LiveData values into the views before those views are read.
            binding.executePendingBindings()
            binding.titleView.text.toString() == "Español" && binding.subtitleView.text.toString() == "Southeast High School"
        }

        assertEquals("Español", binding.titleView.text.toString())
        assertEquals("Southeast High School", binding.subtitleView.text.toString())
        assertEquals(organizations.currentSchoolName.value, binding.labelView.text.toString())
        // The version view shows the name passed to setVersionName inside its "Version" text.
        assertEquals("Version 3.4.0", binding.versionView.text.toString())
    }
}
