/*
 * Declares a model type that takes no arguments and adds nothing to BaseModel.
 */
package menu

import base.BaseModel

class MenuWrapper() : BaseModel()
