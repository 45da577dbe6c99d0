/*
 * Carries the config, context, service and event-upload providers plus a configuration file name,
 * built through the nested Builder, which copies its current fields into a new instance on each
 * build call. Any setter left uncalled yields null from the matching getter.
 */
package com.zenrivio.bp.messaging;

public class MessagingServicesConfig {

	private IConfigProvider configProvider;
	private IContextProvider contextProvider;
	private IServiceProvider serviceProvider;
	private IEventUploadProvider eventUploadProvider;
	private String configurationFileName = null;

	/**
	 * Package-private no-argument constructor that leaves every provider and the file name null.
	 */
	MessagingServicesConfig()
	{

	}

	private MessagingServicesConfig(Builder builder) {
		this.configProvider = builder.configProvider;
		this.contextProvider = builder.contextProvider;
		this.serviceProvider = builder.serviceProvider;
		this.eventUploadProvider = builder.eventUploadProvider;
		this.configurationFileName = builder.configurationFileName;

	}

	public IConfigProvider getConfigProvider() {
		return configProvider;
	}

	public String getConfigurationFileName() {
		return configurationFileName;
	}

	public IContextProvider getContextProvider() {
		return contextProvider;
	}
	
	public IServiceProvider getServiceProvider() {
		return serviceProvider;
	}

	public IEventUploadProvider getmEventUploadProvider() {
		return eventUploadProvider;
	}

	/**
	 * Setters return the builder for chaining. build can be called repeatedly, and later setter
	 * calls do not change configs already built, though provider objects are shared by reference.
	 */
	public static class Builder {

		private IConfigProvider configProvider;
		private String configurationFileName;
		private IContextProvider contextProvider;
		private IServiceProvider serviceProvider;
		private IEventUploadProvider eventUploadProvider;

		public MessagingServicesConfig build() {
			return new MessagingServicesConfig(this);
		}

		public Builder setConfigProvider(IConfigProvider configProvider) {
			this.configProvider = configProvider;
			return this;
		}

		public Builder setConfigurationFile(String configFileName) {
			this.configurationFileName = configFileName;
			return this;
		}

		public Builder setContextProvider(IContextProvider contextProvider) {
			this.contextProvider = contextProvider;
			return this;
		}

		/**
		 * Sets the value later returned by getmEventUploadProvider.
		 */
		public Builder setEventUploadProvicer(IEventUploadProvider eventProvider) {
			this.eventUploadProvider = eventProvider;
			return this;
		}

		public Builder setServiceProvider(IServiceProvider serviceProvider) {
			this.serviceProvider = serviceProvider;
			return this;
		}

	}
}
