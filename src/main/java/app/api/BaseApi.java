package app.api;

import com.dalvorix.skiyaki.bitfanUser.network.campaign.CampaignsResponse;

public interface BaseApi {
    /**
     * Relative path with no parameters; only the continuation is passed.
     */
    @tc.f_2("campaigns")
    Object getCampaigns(cb.f_2<? super CampaignsResponse> continuation);
}
