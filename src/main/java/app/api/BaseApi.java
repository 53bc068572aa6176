/*
 * Retrofit interface with one suspending GET to campaigns that yields a CampaignsResponse.
 */
package app.api;

import retrofit2.http.GET;
import com.dalvorix.skiyaki.bitfanUser.network.campaign.CampaignsResponse;

public interface BaseApi {
    @GET("campaigns")
    Object getCampaigns(kotlin.coroutines.Continuation<? super CampaignsResponse> continuation);
}
