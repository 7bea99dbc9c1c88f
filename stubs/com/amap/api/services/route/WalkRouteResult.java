// Stand-in for the Amap search SDK's WalkRouteResult (see RouteSearch; only drive routes are computed).
package com.amap.api.services.route;

public class WalkRouteResult {
}
