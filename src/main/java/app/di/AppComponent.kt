package app.di

import android.app.Application
import tc.b_2
import uk.co.renmerex.internationalapp.InternationalApp

interface AppComponent : b_2<InternationalApp> {


    /**
     * The Application is set on the builder before build() creates the component.
     */
    abstract class Builder {

        abstract fun setApplication(application: Application): Builder

        abstract fun build(): AppComponent
    }
}
