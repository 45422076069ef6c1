package com.branelor.rooms.class_info.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.classes.model.ClassModel
import app.teachers.databinding.ListItemBinding
import app.teachers.databinding.TeachersDetailBinding
import app.teachers.databinding.TeachersDetailBindingImpl
import backend.StandInTest
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassHubTest : StandInTest() {


    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Lays the list out and runs the rows' bindings, as a frame would.
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .onEach { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    // A screen in a plain activity; the program's injector hands it its ViewModel factory.
    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun classNames() = app.appComponent.classesRepository().classesFlow.value.map { it.className }

    @Test
    fun eachWardGivesItsOwnClassesAndPickingTheOtherWardSwitchesThem() {
        signIn()
        val wards = app.appComponent.wardRepositoryProvider.get()
        val classes = app.appComponent.classesRepository()
        assertEquals(listOf("Algebra I", "World History"), classNames())

        // As the ward picker does: select the ward and publish its classes.
        val other = wards.wards.value[1]
        wards.selectWard(other)
        classes.publishClasses(classes.classesByWard[other.userId].orEmpty())

        assertEquals(listOf("Grade 3 Reading"), classNames())
        assertEquals("Grade 3 Reading", classes.selectedClassFlow.value.content.className)
        assertEquals(other.userId, wards.selectedWard.value.userId)
    }

    @Test
    fun anUnknownClassShowsTheErrorState() {
        signIn()
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Gone", id = "class:9999")))
        val screen = host(ClassInfoFragment())
        val binding = DataBindingUtil.getBinding<TeachersDetailBinding>(screen.requireView())!!
        val error = (binding as TeachersDetailBindingImpl).teachersDetailLayout
        waitUntil { binding.executePendingBindings(); error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, binding.waitListProgress.visibility)
        assertEquals(0, rows(binding.rvTeachers).size)
        assertTrue(binding.tvInfo.visibility != View.VISIBLE)
    }
}
