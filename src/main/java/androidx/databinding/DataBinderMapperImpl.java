/*
 * Gives the data-binding runtime one mapper that stands for every module of the app. The
 * constructor adds one package name per module to MergedDataBinderMapper. That superclass passes
 * each lookup of a layout, binding class or variable name on to those modules' mappers. No state
 * is kept here beyond what the superclass keeps, and all the work happens at construction, so the
 * list is fixed once the runtime has built its mapper.
 */
package androidx.databinding;

/**
 * The mapper the data-binding runtime loads: it hands each layout to the binder mapper of the
 * module that owns it. The app's mapper (com.branelor.app) lists the modules' mappers as its
 * dependencies; the modules are also named here, so that their layouts resolve through their
 * own mappers (each is loaded by name when first needed).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The runtime creates this class from the same package, which is why the constructor can stay
     * package-private and take no arguments.
     */
    DataBinderMapperImpl() {
        // The app module and its main module come first, and the other packages follow in
        // alphabetical order. The order only decides which mapper is asked first for a layout.
        addMapper("com.branelor.app");
        addMapper("com.branelor.app.main");
        addMapper("com.branelor.api");
        addMapper("com.branelor.app.classes_menu");
        addMapper("com.branelor.app.filters");
        addMapper("com.branelor.app.submit_assignment");
        addMapper("com.branelor.assignments_list.provider");
        addMapper("com.branelor.attachments");
        addMapper("com.branelor.auth.login");
        addMapper("com.branelor.auth.provider");
        addMapper("com.branelor.badges");
        addMapper("com.branelor.calendar.provider");
        addMapper("com.branelor.calendar.ui");
        addMapper("com.branelor.chat.provider");
        addMapper("com.branelor.class_section_menu");
        addMapper("com.branelor.classwork.ui");
        addMapper("com.branelor.core");
        addMapper("com.branelor.core_ui");
        addMapper("com.branelor.db");
        addMapper("com.branelor.gallery");
        addMapper("com.branelor.image_editor");
        addMapper("com.branelor.materials.documents.provider");
        addMapper("com.branelor.materials.documents.ui");
        addMapper("com.branelor.media.athletics.provider");
        addMapper("com.branelor.media.athletics.ui");
        addMapper("com.branelor.media.dining.provider");
        addMapper("com.branelor.media.dining.ui");
        addMapper("com.branelor.media.events.provider");
        addMapper("com.branelor.media.events.ui");
        addMapper("com.branelor.media.forms.provider");
        addMapper("com.branelor.media.forms.ui");
        addMapper("com.branelor.media.forms_v2.details");
        addMapper("com.branelor.media.forms_v2.ui");
        addMapper("com.branelor.media.news.provider");
        addMapper("com.branelor.media.news.ui");
        addMapper("com.branelor.media.notifications.provider");
        addMapper("com.branelor.media.notifications.ui");
        addMapper("com.branelor.media.pages.provider");
        addMapper("com.branelor.media.pages.ui");
        addMapper("com.branelor.media.settings.provider");
        addMapper("com.branelor.media.settings.ui");
        addMapper("com.branelor.media.staff.provider");
        addMapper("com.branelor.media.staff.ui");
        addMapper("com.branelor.organization_provider");
        addMapper("com.branelor.rooms.assessments.graded_view");
        addMapper("com.branelor.rooms.assessments.provider");
        addMapper("com.branelor.rooms.assessments.submit_view");
        addMapper("com.branelor.rooms.class_info.provider");
        addMapper("com.branelor.rooms.class_info.ui");
        addMapper("com.branelor.rooms.classes_provider");
        addMapper("com.branelor.rooms.info_provider");
        addMapper("com.branelor.rooms.message_thread.ui");
        addMapper("com.branelor.rooms.messages.list.ui");
        addMapper("com.branelor.rooms.streams.provider");
        addMapper("com.branelor.rooms.streams.ui");
        addMapper("com.branelor.school.manager");
        addMapper("com.branelor.schools_app_provider");
        addMapper("com.branelor.selection_bottom_dialog");
        addMapper("com.branelor.submit_assignment_provider");
        addMapper("com.branelor.theme");
    }
}
