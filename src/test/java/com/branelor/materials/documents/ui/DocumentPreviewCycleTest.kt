/*
 * Starts the signed-in main activity, navigates to a documents list, opens a file row and checks
 * the preview screen. One test reaches the list through organization 11's tab 106. The other
 * reaches it through a published class and the classes section's Materials type. Each step waits
 * on the current destination or the adapter's list size before acting, because navigation and
 * loading finish on later looper turns. rows() measures and lays the list out by hand so its child
 * views exist to click.
 */
package com.branelor.materials.documents.ui

import android.view.View
import backend.MainScreenTest
import app.classes.model.ClassModel
import com.branelor.app.main.activity.MainActivity
import com.branelor.southeastky.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DocumentPreviewCycleTest : MainScreenTest() {

    /**
     * The newest child fragment of the nav host is the screen that the current destination shows.
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.last()

    // Lays the list out as a frame would and gives its rows.
    private fun rows(documents: DocumentsFragment): List<View> {
        val list = documents.binding().recyclerView
        // An exact 1080x1920 measure and layout let the RecyclerView bind rows without a real
        // frame, so childCount counts only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun aFileOfTheDocumentsSectionOpensInThePreviewWhoseMenuOpensTheFilesActions() {
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen opens on the staff destination; the organization and tab are changed
        // only after it has settled there.
        waitFor { destination() == R.id.staffFragment }
        val organizations = activity.mainViewModel.organizationRepository
        organizations.selectOrganization(11)
        organizations.selectTab(106)
        waitFor { destination() == R.id.documentsFragment }

        val documents = screen() as DocumentsFragment
        // The section's top level holds two entries before any folder is opened.
        waitFor { documents.adapter.currentList.size == 2 }
        assertEquals(View.GONE, documents.binding().emptyView.visibility)
        // A lambda, so that each call lays the list out again after it changes; views taken before
        // the folder opened would be stale.
        val rows = { rows(documents) }
        rows()[0].performClick() // the Handbooks folder: itself, its Athletics folder and its handbook
        waitFor { documents.adapter.currentList.size == 3 }
        rows()[2].performClick() // Student Handbook.pdf
        waitFor { destination() == R.id.documentsDetailFragment }

        val preview = (screen() as DocumentPreviewFragment).requireBinding()
        assertEquals("Student Handbook", preview.toolbar.title.toString())
        // The preview loads the file through a viewer address, with the file's own address
        // appended as the url parameter.
        assertEquals("https://docs.google.com/viewerng/viewer?url=http://127.0.0.1/student-handbook.pdf",
            shadowOf(preview.webView).lastLoadedUrl)

        // A PDF keeps the extra actions item, which opens the file's actions
        assertTrue(preview.toolbar.menu.findItem(R.id.menu_more).isVisible)
        // Opening the extra actions item navigates to the share destination.
        preview.toolbar.menu.performIdentifierAction(R.id.menu_more, 0)
        waitFor { destination() == R.id.documentsShareFragment }
        assertEquals(R.id.documentsShareFragment, destination())
    }

    @Test
    fun theClassMaterialsListTheClassFilesAndOneOpensInThePreview() {
        signIn()
        // The class is published before the activity starts, so the classes section lists it when
        // it opens.
        app.appComponent.classesRepository().publishClasses(listOf(ClassModel(className = "Algebra I", id = "class:1001", termClassComposeId = "t1-1001")))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { destination() == R.id.diningFragment }
        switchToClasses()
        waitFor { activity.navController.graph.id == R.id.rooms_navigation_graph }
        app.appComponent.classesRepository().selectType(3) // the class section menu's Materials
        // A safe cast, because until navigation finishes the top fragment may still be another
        // screen.
        waitFor { (screen() as? DocumentsFragment)?.adapter?.currentList?.size == 3 }

        val documents = screen() as DocumentsFragment
        // Each row's texts; the rows are the class heading, a Homework folder and the syllabus
        // file, in that order.
        val shown = rows(documents).map { texts(it) }
        assertTrue(shown[0].contains("Algebra I") && shown[1].contains("Homework") && shown[2].contains("Syllabus.pdf"))
        rows(documents)[2].performClick()
        waitFor { destination() == R.id.documentsDetailFragment }
        // Only the end of the viewer address is checked, so the test depends only on the file's
        // own address.
        assertTrue(shadowOf((screen() as DocumentPreviewFragment).requireBinding().webView).lastLoadedUrl.endsWith("url=http://127.0.0.1/syllabus.pdf"))
    }
}
