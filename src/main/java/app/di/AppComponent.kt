/*
 * Declares an injector for InternationalApp whose nested Builder takes the Application before
 * build returns the component.
 */
package app.di

import android.app.Application
import dagger.android.AndroidInjector
import uk.co.renmerex.internationalapp.InternationalApp

interface AppComponent : AndroidInjector<InternationalApp> {


    abstract class Builder {

        abstract fun application(application: Application): Builder

        abstract fun build(): AppComponent
    }
}
