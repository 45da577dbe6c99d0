package com.zenrivio.csp.internal.base.servicediscovery;

import android.content.Context;

import com.zenrivio.csp.internal.base.network.URLUtils;
import com.zenrivio.csp.internal.constants.ServerNames;

import java.util.ArrayList;

/**
 * The Class CspServiceDiscoveryDefault.
 */
public class CspServiceDiscoveryDefault {

	/** The context. */
	private Context context = null;

	/**
	 * Instantiates a new csp service discovery default.
	 *
	 * @param ctx the ctx
	 */
	public CspServiceDiscoveryDefault(Context ctx) {
		context = ctx;
	}

	/**
	 * Builds the CspAdditionalParams.
	 *
	 * @param retryType the retry type
	 * @param httpmethod the httpmethod
	 * @param doRandomize the do randomize
	 * @return the csp additional params
	 */
	private CspAdditionalParams buildAdditionalParams(String retryType, String httpmethod, String doRandomize) {
		CspAdditionalParams addParam = getNewCspAdditionalParams();
		addParam.setRetryType(retryType);
		addParam.setHttpMethod(httpmethod);
		addParam.setDoRandomize(doRandomize);
		return addParam;
	}

	/**
	 * Builds the server.
	 *
	 * @param serviceName the service name
	 * @param primaryUrl the primary url
	 * @param secondaryUrl the secondary url
	 * @param addParams the add params
	 * @return the csp server
	 */
	private CspServer buildServer(String serviceName, String primaryUrl, String secondaryUrl, CspAdditionalParams addParams) {
		// The getNew* factory methods are public so a subclass can substitute the instances used
		// here.
		CspServer server = getNewCspServer();
		server.setServiceName(serviceName);
		server.setPrimaryURL(primaryUrl);
		server.setSecondaryURL(secondaryUrl);
		server.setCspAdditionalParamsObj(addParams);

		return server;
	}

	/**
	 * Builds the default servers.
	 *
	 * @return the array list
	 */
	private ArrayList<CspServer> buildDefaultServers() {
		// Every default has an empty secondary URL and randomize "false", so getServersForService
		// returns only the primary URL for these entries.
		ArrayList<CspServer> servers = new ArrayList<CspServer>();
		//basic enrollment
		servers.add(buildServer(ServerNames.SERVER_BASIC_ENROLLMENT.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://basic-enroll%sccs.vendor.%s.example/api/"), "",
				buildAdditionalParams("", "", "false")));
		//context enrollment
		servers.add(buildServer(ServerNames.SERVER_CONTEXT_ENROLLMENT.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://context-enroll%sccs.vendor.%s.example/api/"), "",
				buildAdditionalParams("", "", "false")));
		//command tracker
		servers.add(buildServer(ServerNames.SERVER_COMMAND_TRACKER.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://gns%sccs.vendor.%s.example/commandtrackerwebapi"), "",
				buildAdditionalParams("", "", "false")));
		//policy
		servers.add(buildServer(ServerNames.SERVER_POLICY.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://policy%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));
		//custom policy
		servers.add(buildServer(ServerNames.SERVER_CUSTOM_POLICY.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://policy%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));

		// Policy, custom policy and policy orchestration all share one host.
		servers.add(buildServer(ServerNames.SERVER_POLICY_ORCHESTRATION.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://policy%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));

		//lightstreamer
		servers.add(buildServer(ServerNames.SERVER_LIGHT_STREAMER_LOCATOR.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://lns%sccs.vendor.%s.example"), "",
				buildAdditionalParams("", "", "false")));

		//messaging
		servers.add(buildServer(ServerNames.SERVER_MSG.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://gns%sccs.vendor.%s.example/messaging"), 
				"",	buildAdditionalParams("", "", "false")));
	
		//global service
		servers.add(buildServer(ServerNames.SERVER_GLOBAL_SERVICE.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://gns%sccs.vendor.%s.example/gnm"), "",
				buildAdditionalParams("", "", "false")));

		//enrollment service
		servers.add(buildServer(ServerNames.SERVER_ENROLLMENT.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://enrollment%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));

		//csp analytics
		servers.add(buildServer(ServerNames.SERVER_DATA_ANALYTICS_FLUME.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://analytics%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));

		// Both analytics entries point to the same host.
		servers.add(buildServer(ServerNames.SERVER_DATA_ANALYTICS.toString(),
				URLUtils.formatURLWithSetEnv(context, "https://analytics%sccs.vendor.%s.example/"), "",
				buildAdditionalParams("", "", "false")));

		//shp router
		servers.add(buildServer(ServerNames.SERVER_SHP_ROUTER.toString(),
				URLUtils.formatURLWithSetEnv(context, "http://shgw.router:8080/"), "",
				buildAdditionalParams("", "", "false")));

		return servers;
	}

	/**
	 * Gets the csp service discovery.
	 *
	 * @return the csp service discovery
	 */
	public CspServiceDiscovery getCspServiceDiscovery() {
		return new CspServiceDiscovery();
	}

	/**
	 * Default csp service discovery for csp.
	 *
	 * @return the default csp service discovery for csp
	 */
	public CspServiceDiscovery getDefaultCspServiceDiscoveryForCsp() {
		CspServiceDiscovery serviceDiscovery = getCspServiceDiscovery();
		serviceDiscovery.setAppId("<csp-app-id>");
		serviceDiscovery.setCspServers(buildDefaultServers());
		serviceDiscovery.setProfileStatus("notexists");
		// A ttl of "0" is already in the past, so these defaults are never treated as fresh. They
		// are also not persisted, so the next lookup tries the network again.
		serviceDiscovery.setTtl("0");

		return serviceDiscovery;

	}

	/**
	 * Gets the new csp additional params.
	 *
	 * @return the new csp additional params
	 */
	public CspAdditionalParams getNewCspAdditionalParams() {
		return new CspAdditionalParams();
	}

	/**
	 * Gets the new csp server.
	 *
	 * @return the new csp server
	 */
	public CspServer getNewCspServer() {
		return new CspServer();

	}

}
