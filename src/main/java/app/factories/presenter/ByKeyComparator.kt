/*
 * Sorts form elements by ascending position, comparing the first argument with the second.
 */
package app.factories.presenter

import forms.model.FormV2Element

class ByKeyComparator<T> : Comparator<FormV2Element> {
    override fun compare(o: FormV2Element, o1: FormV2Element): Int = compareValues(o.position, o1.position)

}
