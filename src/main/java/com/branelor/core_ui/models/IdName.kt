package com.branelor.core_ui.models

import app.factories.IdentifiedName

/** An id with its display name, as the filter and selection pickers list them. */
typealias IdName = IdentifiedName
