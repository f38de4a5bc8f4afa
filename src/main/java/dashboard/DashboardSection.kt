/*
 * Names the dashboard sections, each carrying a lowercase string identifier in type.
 */
package dashboard

enum class DashboardSection(val type: String){

    BEANS("points"),
    GAMES("games"),
    CAROUSEL("carousel");
}
