package app.api;

import Ya.J_2;

import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUseTicketRequest;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUsersResponse;

import tc.p_2;
import tc.s_2;
import tc.t_2;

public interface GalvaTroApi {
    /**
     * eventId fills {event_id}, and ticketNumber is passed separately as a named value.
     */
    @tc.f_2("video_talks/{event_id}")
    Object getVideoTalk(@s_2("event_id") long eventId, @t_2("ticket_number") String ticketNumber, cb.f_2<? super GalvaTroEventResponse> continuation);

    @p_2("tickets/bulk_entry")
    Object enterTickets(@tc.a_2 GalvaTroUseTicketRequest galvaTroUseTicketRequest, cb.f_2<? super J_2> continuation);

    @tc.f_2("video_talks")
    Object getVideoTalks(@t_2("status") String status, @t_2("page") Integer page, cb.f_2<? super GalvaTroEventsResponse> continuation);

    /**
     * page and all are boxed, so callers may pass null for either. eventId is a primitive and
     * cannot be null.
     */
    @tc.f_2("video_talk_applies")
    Object getVideoTalkApplies(@t_2("event_id") long eventId, @t_2("page") Integer page, @t_2("all") Boolean all, cb.f_2<? super GalvaTroUsersResponse> continuation);
}
