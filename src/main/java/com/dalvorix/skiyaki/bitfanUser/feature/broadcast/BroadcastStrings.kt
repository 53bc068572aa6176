/*
 * Exposes string resource ids of the broadcast screens as @JvmField properties of an object. Java
 * reads them as static fields and Kotlin as BroadcastStrings.X.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import com.dalvorix.skiyaki.bitfanUser.R

/**
 * String resources of the broadcast screens and dialogs.
 */
object BroadcastStrings {
    @JvmField val STOP_TITLE: Int = R.string.broadcast_stop_title
    @JvmField val START_TITLE: Int = R.string.broadcast_start_title
    @JvmField val RESUME_TITLE: Int = R.string.broadcast_resume_title
    @JvmField val PAUSE_TITLE: Int = R.string.broadcast_pause_title
    /**
     * NOTICE_TITLE and noticeTitle are different strings; the lower-case one reads
     * broadcast_notice_dialog_title.
     */
    @JvmField val NOTICE_TITLE: Int = R.string.broadcast_notice_title
    @JvmField val INFO_TITLE: Int = R.string.broadcast_info_title
    @JvmField val DATE_TITLE: Int = R.string.broadcast_date_title
    @JvmField val DATE_MESSAGE: Int = R.string.broadcast_date_message
    /**
     * CONFIRM_TITLE and confirmTitle are different strings, broadcast_confirm_title and
     * broadcast_confirm_ok; pick by resource, not by name.
     */
    @JvmField val CONFIRM_TITLE: Int = R.string.broadcast_confirm_title
    @JvmField val CANCEL_TITLE: Int = R.string.broadcast_cancel_title
    @JvmField val actionTitle: Int = R.string.broadcast_action_title
    @JvmField val confirmTitle: Int = R.string.broadcast_confirm_ok
    @JvmField val consentTitle: Int = R.string.broadcast_consent_title
    @JvmField val errorTitle: Int = R.string.broadcast_error_title
    @JvmField val noticeTitle: Int = R.string.broadcast_notice_dialog_title
    @JvmField val retryTitle: Int = R.string.broadcast_retry_title
    @JvmField val resultDone: Int = R.string.broadcast_result_done
    @JvmField val resultPending: Int = R.string.broadcast_result_pending
    @JvmField val restrictMessage: Int = R.string.broadcast_restrict_message
    @JvmField val restrictActionText: Int = R.string.broadcast_restrict_action_text
    /**
     * resumingRestrictMessage is its own string, separate from restrictMessage.
     */
    @JvmField val resumingRestrictMessage: Int = R.string.broadcast_resuming_restrict_message
    @JvmField val quality_standard: Int = R.string.broadcast_quality_standard
    @JvmField val quality_high: Int = R.string.broadcast_quality_high
    @JvmField val ticket_message: Int = R.string.broadcast_ticket_message
    @JvmField val watchArchive: Int = R.string.broadcast_watch_archive
    @JvmField val publish: Int = R.string.broadcast_publish
    @JvmField val view: Int = R.string.broadcast_view
    @JvmField val republish: Int = R.string.broadcast_republish
    @JvmField val disclosureScopeTitle: Int = R.string.broadcast_disclosure_scope_title
    @JvmField val reservationDateTitle: Int = R.string.broadcast_reservation_date_title
    @JvmField val descriptionCount: Int = R.string.broadcast_description_count
    @JvmField val videoQualityTitle: Int = R.string.broadcast_video_quality_title
    @JvmField val micMuted: Int = R.string.broadcast_mic_muted
    @JvmField val recordingRestarted: Int = R.string.broadcast_recording_restarted
    /**
     * accepting, totalling and result come from the broadcast_enquete_ strings rather than the
     * plain broadcast ones.
     */
    @JvmField val accepting: Int = R.string.broadcast_enquete_accepting
    @JvmField val totalling: Int = R.string.broadcast_enquete_totalling
    @JvmField val result: Int = R.string.broadcast_enquete_result
}
