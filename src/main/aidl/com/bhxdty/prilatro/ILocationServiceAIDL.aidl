// Binder of LocationService: LocationHelperService tells it when its bind has finished.
package com.bhxdty.prilatro;

interface ILocationServiceAIDL {
    void onFinishBind();
}
