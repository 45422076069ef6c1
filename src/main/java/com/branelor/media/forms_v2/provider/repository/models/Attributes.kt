/*
 * Wraps the list of answers under the Gson key answers.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName as b_2

import java.util.ArrayList

data class Attributes(@field:b_2("answers") val answers: ArrayList<Answer>)
