package di

import dagger.android.AndroidInjector

/**
 * Holds the app's injector once the component has injected the Application, for classes that
 * inject themselves.
 */
object ComponentHolder {
    private lateinit var injector: AndroidInjector<Any>

    fun set(injector: AndroidInjector<Any>) {
        this.injector = injector
    }

    fun get(): AndroidInjector<Any> = injector
}
