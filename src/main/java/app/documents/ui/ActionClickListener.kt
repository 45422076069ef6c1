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
import app.settings.LanguagePickerClosedCallback
import app.settings.LanguageSelectedCallback
import com.branelor.materials.documents.ui.DocumentPreviewFragment
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.southeastky.R
import java.io.Serializable

class ActionClickListener(
    fragment: Fragment,
    val identifier: Int,
) : View.OnClickListener {

    val fragment: Any = fragment

    override fun onClick(view: View?) {
        when (identifier) {
            0 -> (fragment as DocumentPreviewFragment).h0().onBackPressed()
            1 -> {
                val settings = fragment as SettingsFragment
                val fragmentManager = settings.A()
                val title = settings.D().getString(R.string.settings_default_language)
                val languages =
                    (settings.getViewModel().languages.value as Collection<Language>).toTypedArray()
                val current: IdentifiedName =
                    settings.getViewModel().selectedLanguage.d() as Language? ?: Language()
                val onItemsSelected = LanguageSelectedCallback(settings)
                val onClosed = LanguagePickerClosedCallback(settings)
                // Preselect the entries matching the current language
                val selectedLanguages = languages.filter { it.name == current.name }.toTypedArray()
                val dialog = SelectionDialogFragment<Language>()
                dialog.onItemsSelected = onItemsSelected
                dialog.listConsumer = NoOpListConsumer
                dialog.onClosed = onClosed
                val arguments = Bundle()
                arguments.putString("title", title)
                arguments.putSerializable("items", languages as Serializable)
                arguments.putSerializable("selected_items", selectedLanguages as Serializable)
                arguments.putBoolean("single_selection", true)
                arguments.putBoolean("min_one_selected", false)
                arguments.putBoolean("list_headers", false)
                arguments.putBoolean("is_search_active", true)
                dialog.n0(arguments)
                dialog.z0(fragmentManager, "javaClass")
            }
            2 -> {
                val dialog = fragment as UnableToSaveDialogFragment
                dialog.onCloseClicked()
                dialog.s0(false, false, false)
            }
            else -> {
                val sheet = fragment as MessageOptionsBottomSheet
                val selected = if (sheet.isTranslated) MessageSheetAction.ReportAction
                               else MessageSheetAction.TranslateAction
                sheet.onOptionSelected(selected)
                sheet.r0()
            }
        }
    }
}
