package app.push

/**
 * The push messaging registration of this device.
 */
interface FirebaseRepository
