package model

/** A dashboard as the content mappers build it from its Vault entity. */
data class Dashboard(
    val identifier: String,
    val title: String,
    val sections: List<DashboardSection>
)
