/*
 * One click listener serves four kinds of screen, and the integer identifier decides what the held
 * fragment is cast to and what the click does. It can go back from a document preview, open a
 * language picker from settings, dismiss the save-failure dialog, or report the translate choice
 * from a message options sheet. Each branch casts without checking, so the identifier must match
 * the fragment's real type.
 */
package app.documents.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.assessment.submit.UnableToSaveDialogFragment
import app.factories.IdentifiedName
import app.factories.Language
import app.rooms.messagethread.MessageOptionsBottomSheet
import app.rooms.messagethread.MessageSheetAction
import app.selection.NoOpListConsumer
import app.selection.SelectionDialogFragment
import app.settings.ResetSettingsAction
import app.settings.SettingsEventHandler
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.southeastky.R
import java.io.Serializable

class ActionClickListener(
    fragment: Fragment,
    val identifier: Int,
) : View.OnClickListener {

    /**
     * Stored as Any so each branch can cast it to the type its identifier implies; a mismatched
     * pair throws ClassCastException on click.
     */
    val fragment: Any = fragment

    override fun onClick(view: View?) {
        // 0, 1 and 2 pick their own branches; every other value, including negatives, is treated
        // as the message options sheet.
        when (identifier) {
            0 -> (fragment as DocumentPreviewFragment).requireActivity().onBackPressed()
            1 -> {
                val settings = fragment as SettingsFragment
                val fragmentManager = settings.parentFragmentManager
                val title = settings.resources.getString(R.string.settings_default_language)
                val languages =
                    (settings.viewModel.supportedLanguages.value as Collection<Language>).toTypedArray()
                // With no selected language, a blank Language stands in, so only entries whose
                // name equals that default's name end up preselected.
                val current: IdentifiedName =
                    settings.viewModel.selectedLanguage.value as Language? ?: Language()
                val onItemsSelected = SettingsEventHandler(settings)
                val onClosed = ResetSettingsAction(settings)
                // Preselect the entries matching the current language
                val selectedLanguages = languages.filter { it.name == current.name }.toTypedArray()
                val dialog = SelectionDialogFragment<Language>()
                dialog.onItemSelected = onItemsSelected
                dialog.onSelectionChanged = NoOpListConsumer
                dialog.onDismiss = onClosed
                // The dialog reads its list, its preselected entries and its flags from this
                // Bundle, which asks for single selection with search turned on.
                val arguments = Bundle()
                arguments.putString("title", title)
                arguments.putSerializable("items", languages as Serializable)
                arguments.putSerializable("selected_items", selectedLanguages as Serializable)
                arguments.putBoolean("single_selection", true)
                arguments.putBoolean("min_one_selected", false)
                arguments.putBoolean("list_headers", false)
                arguments.putBoolean("is_search_active", true)
                dialog.arguments = arguments
                dialog.show(fragmentManager, "javaClass")
            }
            2 -> {
                val dialog = fragment as UnableToSaveDialogFragment
                dialog.dismiss()
            }
            else -> {
                val sheet = fragment as MessageOptionsBottomSheet
                val selected = MessageSheetAction.TranslateAction
                // With no callback set, nothing is reported, but the sheet is still dismissed.
                sheet.onOptionSelected?.invoke(selected)
                sheet.dismiss()
            }
        }
    }
}
