// Stand-in for the Amap search SDK's RideRouteResult (see RouteSearch; only drive routes are computed).
package com.amap.api.services.route;

public class RideRouteResult {
}
