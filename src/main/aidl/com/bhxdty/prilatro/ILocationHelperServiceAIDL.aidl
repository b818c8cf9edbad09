// Binder of LocationHelperService, the keep-alive helper bound beside LocationService.
package com.bhxdty.prilatro;

interface ILocationHelperServiceAIDL {
    void onFinishBind(int bindFlag);
}
