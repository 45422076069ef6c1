package moremenu

import app.models.SchoolsModel
import com.branelor.media.forms_v2.provider.domain.models.FormV2

/** What the sections menu lists: the school's sections, whether its forms are on, and its forms v2. */
class MenuState(
    @JvmField val menu: SchoolsModel,
    @JvmField val formsEnabled: Boolean,
    @JvmField val forms: List<FormV2>?
)
