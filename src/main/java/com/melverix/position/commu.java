/*
 * Abstract TCP client loop that connects to a fixed host on port 1723 and passes each received
 * message to a subclass through dataReceived. Run by communicateWithServerThread, it calls offLine
 * before every connect attempt. After connecting it calls onLine and sendFlagToServer, then
 * alternates reads with needSendData on every second pass. A failed connect waits 5 seconds before
 * retrying, and a read that reports end of stream or an I/O error drops back to reconnect. The
 * loops share data_socket and stop when isExit is true.
 */
package com.melverix.position;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;

public abstract class commu{
	private Socket data_socket;
	private boolean isExit;
	private boolean connectToServer()
	{
		boolean brtn=false;

		try {
			Log.i("connect_server","try to connect to tracker.example");
			SocketAddress sa = new InetSocketAddress("tracker.example",1723);
			// Any previous socket is closed before a new one is created, so only one connection is
			// open at a time.
			if (data_socket != null) {
				data_socket.close();
			}
			data_socket = new Socket();
			try {
				// The connect attempt waits at most 8000 ms; on failure the socket is closed and
				// false is returned.
				data_socket.connect(sa,8000);
			} catch (Exception e) {
				e.printStackTrace();
				data_socket.close();
				return brtn;
			}
				
			Log.i("tcp to server","connected");
			// The 10-second read timeout makes each read return regularly, so the loop can still
			// call needSendData when the server is silent.
			data_socket.setSoTimeout(10*1000);
			data_socket.setKeepAlive(true);
			brtn=data_socket.isConnected();

		} catch (Exception e){
			e.printStackTrace();
		}

		return brtn;
	}
	
	/**
	 * Returns true to keep the connection open (after data, a zero-byte read or a timeout) and
	 * false on end of stream or an I/O error, which makes the thread reconnect.
	 */
	public boolean receiveFromServer()
	{
		boolean brtn=false;
		InputStream ins;
		try {
			ins = data_socket.getInputStream();
			byte[] buf = ByteUtil.initByte(1024,(byte)0x00);
			int iread = ins.read(buf, 0, buf.length);
			if(iread>0)
			{
				// drop the two trailing bytes of the message; a shorter one is empty
				int len = Math.max(ByteUtil.byteLen(buf,(byte)0x00)-2, 0);
				byte[] data = ByteUtil.initByte(len, (byte)0x00);
				System.arraycopy(buf, 0, data, 0, len);
				String received_data = new String(data,"UTF8");
				Log.i("received data:",received_data);
				dataReceived(received_data);				
			}
			else if(iread<0)
			{
				Log.i("receive data from server","error, must reconnect to server");
				return false;
			}
		}
		catch(SocketTimeoutException e_timeout)
		{
			// a read timeout keeps the connection alive
			return true;

		}
		catch (IOException e) {
			e.printStackTrace();
			return brtn;
		}
		return true;
	}
	
	abstract boolean sendFlagToServer();
	abstract void needSendData();	
	abstract void onLine();
	abstract void offLine();
	abstract void dataReceived(String data);
	class communicateWithServerThread extends Thread
	{
		private int sendgpstime=0;
		@Override
		public void run()
		{
			try
			{
				while (!isExit) {
					offLine();
					if(!connectToServer())
					{
						Thread.sleep(5000);
						continue;
					}
					onLine();
					// The result of sendFlagToServer is ignored.
					sendFlagToServer();
					while(!isExit){
						// sendgpstime alternates between 0 and 1, so the first pass only
						// increments it and needSendData runs on every second pass.
						if(sendgpstime==1)
						{
							needSendData();
							sendgpstime=0;
						}
						else
							sendgpstime++;
						boolean bsRtn=false;
						bsRtn = receiveFromServer();
						if(bsRtn==true)
							continue;
						else
							break;
					}										
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
