package contactpreferences

/**
 * Updates the user's marketing contact preferences.
 */
interface ContactPreferencesUseCase
