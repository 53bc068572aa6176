/*
 * Fills a Material ChipGroup with one chip per genre and reports the first checked chip to a
 * callback. Chip ids are list positions, so the value passed to the callback indexes the genres
 * list.
 */
package app.article.format

import android.content.Context
import android.view.LayoutInflater
import app.article.databinding.ChipBinding
import com.google.android.material.chip.ChipGroup
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre

fun ChipGroup.addGenreChips(context: Context, genres: List<Genre>, initialGenre: Int) =
    run {
        val genreNames = genres.map { it.value }
        // Returns early if the group already has children, so repeated calls add no duplicate
        // chips, and a changed genre list is not applied.
        if (childCount > 0) return@run
        genreNames.forEachIndexed { index, text ->
            ChipBinding.inflate(LayoutInflater.from(context))
                .apply {
                    if (index == initialGenre) chip.isChecked = true
                    chip.id = index
                    chip.text = text
                }.root.apply(::addView)
        }
    }

/**
 * Only the first checked id is passed on; an empty selection calls nothing.
 */
fun ChipGroup.setOnGenreSelected(event: (Int) -> Unit) =
    setOnCheckedStateChangeListener { _, checkedIds ->
        checkedIds.firstOrNull()?.let(event)
    }
