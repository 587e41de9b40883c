/*
 * Keeps game progress in memory and stores it in a private file. clearNo holds cleared flags for 9
 * games of 99 entries each, and clearCount holds 4 shuffle counts. save turns both into one
 * colon-separated text, shifts each character by the repeating KEY, and writes the result; load
 * reverses this and calls resetData on any read or parse error.
 */
package com.game.good.thepath;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GameSetting {


	static final String KEY = "&)#%)%!";
	static final String FILENAME = "save.txt";
	int[] clearCount = new int[4];
	boolean[][] clearNo = new boolean[9][99];
	Activity context;

	public GameSetting(Activity context) {
		this.context = context;

		resetData();
	}

	public void resetData(){
		//셔플칸수
		for( int i=0; i<clearCount.length; i++ ) clearCount[i] = 0;

		for(int i=0; i<clearNo.length; i++) {
			for(int j=0; j<clearNo[i].length; j++) {
				clearNo[i][j] = false;
			}
		}
	}

	public int[] getShuffleClearCount() {
		return clearCount;
	}
	/**
	 * Returns the live array rather than a copy, so edits made through it are what save writes.
	 */
	public boolean[][] getClearNo() {
		return clearNo;
	}
	public int getAllClearCount() {
		int allClearCount = 0;
		for(int i=0; i<clearNo.length; i++) {
			allClearCount += getClearCount(i);
		}
		return allClearCount;
	}
	public int getClearCount(int gameNo) {
		int clearCount = 0;
		for(int i=0; i<clearNo[gameNo].length; i++) {
			if( clearNo[gameNo][i] ) clearCount++;
		}
		return clearCount;
	}
	
	// 현재 설정 값을 저장
	public synchronized void save() {
		OutputStream os = null;
		try {
			// Mode 0 is private and overwrites the previous file; write errors are ignored.
			os = context.openFileOutput(FILENAME, 0);
			StringBuffer sb = new StringBuffer();
			String temp = "";
			for(int i=0; i<clearNo.length; i++) {
				temp = "";
				for(int j=0; j<clearNo[i].length; j++) {
					if( clearNo[i][j]) temp += "1,";
					else temp += "0,";
				}
				// Each game becomes 99 comma-separated 0/1 digits ending in ':'. The full text is
				// 9 such groups followed by the 4 counts, with the final ':' trimmed before
				// encoding.
				sb.append(temp.substring(0, temp.length()-1) + ":");
			}
			for(int i=0; i<clearCount.length; i++) {
				sb.append(clearCount[i] + ":");
			}
			String encrypt = encrypt(sb.substring(0, sb.length()-1));
			os.write(encrypt.getBytes());
			os.flush();
		} catch (IOException e) {
		} finally {
			if( null != os ) try {os.close(); os = null;} catch(IOException e) {}
		}
		
	}
	// 저장되어 있는 설정 값을 객체로 복구
	public synchronized void load() {
		InputStream is = null;
		try {
			// 파일에서 읽어온 정보를 객체로 복구
			byte[] readBuf = new byte[3000];
			is = context.openFileInput(FILENAME);
			// A single read of at most 3000 bytes is taken as the whole file.
			int bytesRead = is.read(readBuf);
			is.close();
			String decrypt = decrypt(new String(readBuf, 0, bytesRead));
			String[] split = decrypt.split(":");
			for(int i=0;i<clearNo.length; i++) {
				String[] split2 = split[i].split(",");
				for(int j=0; j<split2.length; j++) {
					// Any nonzero value counts as cleared.
					if( Integer.parseInt(split2[j]) == 0 ) clearNo[i][j] = false;
					else clearNo[i][j] = true;
				}
			}
			// Fields after the 9 game groups fill clearCount in order; a fifth count overflows the
			// array and triggers the reset.
			for(int i=clearNo.length;i<split.length;i++) {
				clearCount[i-clearNo.length] = Integer.parseInt(split[i]);
			}
		// 오류 발생시 기존에 저장된 내용 초기화
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
			// Malformed data (or an empty or cut-off file) resets everything, not only the bad field.
			resetData();
		} catch (IOException e) {
			resetData();
		} finally {
			if( null != is ) try{is.close(); is = null;} catch(IOException e) {}
		}
	}
	 
	String encrypt(String str){

		StringBuffer sb = new StringBuffer();

		int k = 0;
		for(int i=0; i<str.length(); i++){

			char key = KEY.charAt(k);
			char data = str.charAt(i);

			// Each character is raised by the key character at its position modulo the key length,
			// and the cast wraps values past 65535. decrypt subtracts the same sequence from index
			// 0, so decrypt(encrypt(s)) returns s.
			int value = key + data;
			sb.append((char)value);

			//키 끝에 도달하면 처음으로 돌아간다
			if( KEY.length() <= ++k ) k = 0;
		}

		return sb.toString();

	}
    String decrypt(String str){

		StringBuffer sb = new StringBuffer();

		int k = 0;
		for(int i=0; i<str.length(); i++){

			char key = KEY.charAt(k);
			char data = str.charAt(i);

			int value = data - key;
			sb.append((char)value);

			//키 끝에 도달하면 처음으로 돌아간다
			if( KEY.length() <= ++k ) k = 0;
		}

		return sb.toString();

	}
}
