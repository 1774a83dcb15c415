// Stand-in for the AWS SDK client configuration: holds the timeouts the clients are built with.
package com.amazonaws;

public class ClientConfiguration {
    private int connectionTimeout;
    private int socketTimeout;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }
}
