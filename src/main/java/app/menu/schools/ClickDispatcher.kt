/*
 * Routes a click to one of several screens, chosen by the integer kind given at construction. The
 * stored target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on the first click. Kinds 0 to 6 each name a fixed screen, and any other
 * value falls through to the settings screen. Two branches build the same multi-select
 * SelectionDialogFragment from a Bundle of string keys. They differ in item source, fragment
 * manager, selection handler and whether one item must stay selected.
 */
package app.menu.schools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.athletics.AthleticsListObserver
import app.factories.IdentifiedName
import app.selection.NoOpAction
import app.selection.NoOpItemConsumer
import app.selection.SelectionDialogFragment
import app.settings.SaveSelectionHandler
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.core_ui.HaveQuestionView
import com.branelor.image_editor.ImageEditorActivity
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.news.ui.NewsDetailsDialogFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.southeastky.R
import java.io.Serializable

class ClickDispatcher constructor(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as SchoolsMenuFragment) {
                // Once this flag is true, SchoolsMenuFragment.startTapAnimation no longer restarts
                // the hint. apply writes it in the background.
                viewModel.sharedPreferencesManager.prefs.edit().putBoolean("subscribe_to_schools_button_tapped", true).apply()
                hideTapHint()
                SchoolsMenuFragment2().show(parentFragmentManager, SchoolsMenuFragment2::class.simpleName)
            }
            1 -> (target as AttachmentViewerFragment).requireActivity().onBackPressed()
            2 -> (target as TermsOfUseFragment).viewModel.acceptTermsOfUse()
            3 -> (target as HaveQuestionView).onSendClick()
            4 -> (target as ImageEditorActivity).apply {
                // The result is set before finish so the launching activity receives the images
                // under the "images" extra.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("images", viewModel.images.value) })
                finish()
            }
            5 -> with(target as AthleticsFragment) {
                val manager = childFragmentManager
                val title = getString(R.string.choose_team_sport)
                // A null items value yields an empty array rather than a crash, so the dialog can
                // open with nothing to pick. The same holds for the preselected groups below.
                val list = viewModel.run {
                    (mutableItems.value?.map { identifiedNameFactory.create(it.id, it.name) }
                        ?: emptyList()).toTypedArray()
                }
                val selected = viewModel.run {
                    (mutableOrgGroups.value?.map { identifiedNameFactory.create(it.id, it.name) }
                        ?: emptyList()).toTypedArray()
                }

                val dialog = SelectionDialogFragment<IdentifiedName>()
                dialog.onDismiss = NoOpAction
                dialog.onSelectionChanged = AthleticsListObserver(this)
                dialog.onItemSelected = NoOpItemConsumer
                dialog.arguments = (Bundle().apply {
                    putString("title", title)
                    putSerializable("items", list as Serializable)
                    putSerializable("selected_items", selected as Serializable)
                    putBoolean("single_selection", false)
                    // Unlike the settings branch, this dialog allows clearing every selection.
                    putBoolean("min_one_selected", false)
                    putBoolean("list_headers", false)
                    putBoolean("is_search_active", false)
                })
                dialog.show(manager, "javaClass")
            }
            6 -> with(target as NewsDetailsDialogFragment) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, newsArticle.link)
                    putExtra(Intent.EXTRA_TITLE, newsArticle.title)
                }
                // A null title leaves the system chooser with its default heading.
                val chooser = Intent.createChooser(shareIntent, null)

                // The share button is disabled before the chooser launches, and nothing in this
                // branch turns it back on.
                fab.isEnabled = false

                startActivityForResult(chooser, 111)
            }
            else -> with(target as SettingsFragment) {
                val manager = parentFragmentManager
                val title = resources.getString(R.string.settings_my_organizations)
                val items = viewModel.toSchoolArray(viewModel.schools)
                val selectedItems = viewModel.toSchoolArray(viewModel.schoolsWithActiveStatus)

                val dialog = SelectionDialogFragment<IdentifiedName>()
                dialog.onDismiss = NoOpAction
                dialog.onSelectionChanged = SaveSelectionHandler(this)
                dialog.onItemSelected = NoOpItemConsumer
                dialog.arguments = (Bundle().apply {
                    putString("title", title)
                    putSerializable("items", items as Serializable)
                    putSerializable("selected_items", selectedItems as Serializable)
                    putBoolean("single_selection", false)
                    // At least one organization has to remain selected in this dialog.
                    putBoolean("min_one_selected", true)
                    putBoolean("list_headers", false)
                    putBoolean("is_search_active", false)
                })
                dialog.show(manager, "javaClass")
            }
        }
    }
}
