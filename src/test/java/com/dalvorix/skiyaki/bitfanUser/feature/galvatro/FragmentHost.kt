package com.dalvorix.skiyaki.bitfanUser.feature.galvatro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalvorix.skiyaki.bitfanUser.R
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/** A plain activity in the app's theme hosting a Hilt fragment, whose fragment graph is the one [fragmentGraph] makes. */
abstract class FragmentHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    abstract fun fragmentGraph(): FragmentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = fragmentGraph()
        }
    }
}
