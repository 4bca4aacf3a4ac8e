/*
 * Three sign-in phases; the deep-link effect navigates only when AUTHENTICATED.
 */
package cu.android.chatapp.ui.navigation

enum class AuthState { LOADING, AUTHENTICATED, UNAUTHENTICATED }
