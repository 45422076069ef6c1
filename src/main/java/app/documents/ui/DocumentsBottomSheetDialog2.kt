/*
 * Declares a view model class with no members beyond those inherited from BaseViewModel.
 */
package app.documents.ui

import app.handlers.BaseViewModel

class DocumentsBottomSheetDialog2 : BaseViewModel()
