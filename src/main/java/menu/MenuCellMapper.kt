package menu

import android.content.Context

/**
 * Cells built here have no icon and the default text color, because both resource ids are 0. The
 * Int in each pair is a string resource id, resolved now, so titles follow the context's locale.
 */
fun List<Pair<ActionKind, Int>>.toMenuCells(context: Context) = map {
	(type, title) -> MenuCell(
		type,
		context.getString(title),
		0,
		0,
	)
}

/**
 * Keeps only entries whose Boolean is true and keeps their order. An empty list or all-false input
 * gives an empty menu.
 */
fun List<Triple<ActionKind, Int, Boolean>>.buildEnabledCells(context: Context) = filter {
	it.third
}.map {
	Pair(it.first, it.second)
}.toMenuCells(context)

/** [toMenuCells] in the object form that the menu builders call: MenuCellMapper.toMenuCells(items, context). */
object MenuCellMapper {
	fun toMenuCells(items: List<Pair<ActionKind, Int>>, context: Context) = items.toMenuCells(context)
}
