package report

/** The report (violation) dialog under the name the chat screen opens it by (see [violation.ViolationDialogFragment]). */
typealias ReportDialogFragment = violation.ViolationDialogFragment
