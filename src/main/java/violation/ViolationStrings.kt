/*
 * Collects the report dialog's string resource ids in one object: the four report reasons, the two
 * section titles and the sent notice.
 */
package violation

import com.dalvorix.skiyaki.bitfanUser.R

/**
 * String resources of the violation report dialog.
 */
object ViolationStrings {
    /**
     * Each value is an int resource id, not text, so it has to be resolved through a Context's
     * getString.
     */
    val copyright = R.string.violation_copyright
    val slander = R.string.violation_slander
    val porno = R.string.violation_porno
    val other = R.string.violation_other
    val radioTitle = R.string.violation_radio_title
    val detailTitle = R.string.violation_detail_title
    val reportSent = R.string.violation_report_sent
}
