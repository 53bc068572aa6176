/*
 * Retrofit suspend endpoints for video talks: fetch one talk by id and ticket number, list talks
 * by status and page, list applies for an event, and mark tickets entered in bulk through a PUT
 * body. Each method takes a Continuation, so it can only be called from a coroutine.
 */
package app.api;

import kotlin.Unit;

import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroEventsResponse;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUseTicketRequest;
import com.dalvorix.skiyaki.bitfanUser.network.galvatro.GalvaTroUsersResponse;

import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GalvaTroApi {
    @GET("video_talks/{event_id}")
    Object getVideoTalk(@Path("event_id") long eventId, @Query("ticket_number") String ticketNumber, kotlin.coroutines.Continuation<? super GalvaTroEventResponse> continuation);

    @PUT("tickets/bulk_entry")
    Object enterTickets(@Body GalvaTroUseTicketRequest galvaTroUseTicketRequest, kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null status or page sends
     * nothing for it; eventId in getVideoTalkApplies is a primitive and is always sent.
     */
    @GET("video_talks")
    Object getVideoTalks(@Query("status") String status, @Query("page") Integer page, kotlin.coroutines.Continuation<? super GalvaTroEventsResponse> continuation);

    @GET("video_talk_applies")
    Object getVideoTalkApplies(@Query("event_id") long eventId, @Query("page") Integer page, @Query("all") Boolean all, kotlin.coroutines.Continuation<? super GalvaTroUsersResponse> continuation);
}
