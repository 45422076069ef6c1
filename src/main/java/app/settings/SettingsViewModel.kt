package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.factories.Notification
import app.factories.Organization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import zb.NotificationGroup

class SettingsViewModel : ViewModel() {

    fun setMySchools(
        organizations: List<Organization>
    ) {
        viewModelScope.launch {
            val schoolsWithStatus =
                schoolsWithActiveStatus.value ?: emptyList()
            // Keep only the known schools that appear in the given organizations
            val filteredSchools =
                (schools.value ?: emptyList()).filter { school ->
                    organizations.any { school.id == it.id }
                }
            val schoolsToAdd =
                filteredSchools.filter { !schoolsWithStatus.contains(it) }
            for (school in schoolsToAdd) {
                organizationRepository.updateOrganization(
                    school.id,
                    true
                )
            }
            val schoolsToRemove =
                schoolsWithStatus.filter { !filteredSchools.contains(it) }
            for (school in schoolsToRemove) {
                organizationRepository.updateOrganization(
                    school.id,
                    false
                )
            }
        }
    }

    fun updatePushGroups(
        groups: List<Notification>
    ) {
        // Subscribe to the groups that are not yet among the current notifications
        viewModelScope.launch {
            val filteredGroups =
                groups.filter { !(notifications.value ?: emptyList()).contains(it) }
            for (group in filteredGroups) {
                notificationsRepository.toggleGroup(
                    group.notificationName,
                    androidx.lifecycle.j_2.A(group.id),
                    androidx.lifecycle.j_2.A(currentSelectedSchoolId.value),
                    true
                )
                    .collect { }
            }
        }
        // Unsubscribe from the current notifications that are no longer selected
        viewModelScope.launch {
            val currentGroups = notifications.value ?: return@launch
            val filteredGroups =
                currentGroups.filter { !groups.contains(it) }
            for (group in filteredGroups) {
                notificationsRepository.toggleGroup(
                    group.notificationName,
                    androidx.lifecycle.j_2.A(group.id),
                    androidx.lifecycle.j_2.A(currentSelectedSchoolId.value),
                    false
                )
                    .collect { }
            }
        }
    }

    // Maps the checked notification groups of the upstream flow to notifications
    class FilteredFlow(
        private val upstream: Flow<List<NotificationGroup>>,
        private val parent: SettingsViewModel
    ) :
        Flow<List<Notification>> {

        override suspend fun collect(collector: FlowCollector<List<Notification>>) {
            upstream.collect { value ->
                collector.emit(
                    parent.notificationMapper.map(value.filter { it.isChecked })
                )
            }
        }
    }
}
