package report

/** What a report is about, under the name the chat screen uses (see [violation.ViolationTarget]). */
typealias ReportTarget = violation.ViolationTarget
