package com.bratetra.voice.util.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.bratetra.voice.entity.VoiceRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音乐播放器
 */
public class MusicPlayer implements
		MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener{
	
	private MediaPlayer mediaPlayer;
	
	/**
	 * 当前播放列表
	 */
	private List<VoiceRecord> playlist=new ArrayList<VoiceRecord>();

	/**
	 * 当前播放状态
	 * -1:未初始化; 0: 初始化完成（停止）; 1: 加载完成; 2:正在播放; 3:播放暂停
	 */
	private int playState;
	
	/**
	 * 播放模式
	 * 0: 重播当前; 1: 列表（最后一首后停止）; 2: 列表循环; 3: 随机播放
	 */
	private int playMode;
	
	/**
	 * 当前播放歌曲位置
	 */
	private int currentIndex;
	
	/**
	 * 随机数生成器
	 */
	private Random random;
	
	/**
	 * 加载资源连续失败的次数
	 */
	private int errorCount;
	
	private Context context;
	
	/**
	 * Starts in state -1 with list-loop mode (2) through reset(). Nothing plays until setPlaylist
	 * supplies a non-empty list.
	 */
	public MusicPlayer(Context context){
		this.context = context;
		mediaPlayer = new MediaPlayer();
		random = new Random();
		random.setSeed(System.currentTimeMillis());
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		reset();
	}
	
	/**
	 *  停止播放器
	 */
	public void stop(){
		// Only a loaded, playing or paused track can be stopped. reset() then also clears the
		// playlist and resets the mode, so play() returns false until setPlaylist is called again.
		if (playState > 0) {
			mediaPlayer.stop();
		}
		reset();
	}

	/**
	 *  释放播放器
	 */
	public void release(){
		mediaPlayer.release();
	}
	
	/**
	 *  设置播放数据
	 * @param playlist
	 */
	public void setPlaylist(List<VoiceRecord> playlist){
		// A null list clears the playlist and an empty list is taken as is. Both leave state -1
		// and index -1, so play, playAt and playNext refuse.
		if(playlist == null){
			this.playlist.clear();
		}else{
			// A copy, so that reset() clears the player's list and not the caller's.
			this.playlist= new ArrayList<VoiceRecord>(playlist);
			if(this.playlist.size()!=0){
				this.currentIndex = 0;
				// The index always restarts at 0. In states -1, 0 or 1 the first track is loaded
				// (state 1, not started). While playing or paused the current track keeps going.
				switch(playState){
					case -1: //此处不作break，将继续执行下面case中的代码
					case 0:
					case 1:
						loadTrack(this.currentIndex);
						break;
					case 2:
					case 3:
				}
				return;
			}
		}
		//设置播放状态
		this.playState=-1;
		this.currentIndex=-1;
	}
	
	/**
	 * 将索引规格化到播放列表的处理范围之内。 索引是否溢出。 如果索引小于0，索引值等于播放列表长度 - 1如果索引溢出了，索引将置为0。
	 * 
	 * @param index
	 * @return
	 */
	private int wrapIndex(int index) {
		// Any negative index becomes size-1 and any index at or past size becomes 0. With 3
		// tracks, -1 gives 2 and 3 gives 0.
		int size = playlist.size();
		// 尝试前翻越界处理
		if (index < 0) {
			index = size - 1;
		} else
		// 尝试后翻越界处理
		if (index >= size) {
			index = 0;
		}
		return index;
	}
	
	/**
	 *  加载资源
	 */
	private boolean loadTrack(int newIndex) {
		this.currentIndex = newIndex;
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		} else {
			mediaPlayer.reset();
		}
		VoiceRecord track = playlist.get(newIndex);
		String url = track.getUrl();
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
			this.playState = 1;
			// 设置播放失败次数
			errorCount = -1;
			return true;
		} catch (Exception ex) {
			this.playState = 0;
			// After consecutive failures the player skips ahead until errorCount reaches twice the
			// list size. A success puts it back to -1. With 3 tracks, the seventh failure in a row
			// stops the retries.
			errorCount++;
			if (errorCount < playlist.size() * 2) {
				playNext();
			}
			return false;
		}
	}
	
	/**
	 *  指定播放列表档期那索引处的音乐
	 * @param newIndex
	 */
	public boolean playAt(int newIndex) {
		// 如果播放器未初始化，直接返回 false
		if (playState == -1)
			return false;

		// 执行播放操作
		this.currentIndex = newIndex;
		if (loadTrack(currentIndex)) {
			return play();
		}

		return false;
	}
	
	/**
	 *   执行开始播放操作
	 */
	public boolean play() {
		// States -1 and 0 mean nothing is prepared, so start() is not attempted.
		if (this.playState == -1 || this.playState == 0)
			return false;
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			loadTrack(this.currentIndex);
		}
		mediaPlayer.start();
		this.playState = 2;
		return true;
	}
	
	/**
	 *  播放暂停
	 */
	public boolean pause() {
		// 当前暂停状态
		if (playState != 2)
			return false;
		// 执行暂停操作
		mediaPlayer.pause();
		// 设置播放状态
		playState = 3;
		return true;
	}
	
	/**
	 * 播放列表的循环指针，指针溢出时会自动循环到列表其它位置，
	 * 如果同时设置了随机播放，将按新的随机次序排列
	 * @return
	 */
	public boolean playNext() {
		// 如果未加载播放列表， 则返回false
		if (this.playState == -1)
			return false;

		int possibleTrack = -1;
		// 随机播放
		if (this.playMode == 3) {
			possibleTrack = randomIndex();
			if (possibleTrack != -1) {
				this.currentIndex = possibleTrack;
			} else {
				this.currentIndex++;
			}
		} else {
			this.currentIndex++;
		}
		// 检查范围越界
		this.currentIndex = wrapIndex(currentIndex);
		if (loadTrack(currentIndex)) {
			return play();
		}
		return false;
	}
	
	/**
	 *  从随机数生成器生成的随机数
	 */
	private int randomIndex() {
		int size = playlist.size();
		if (size == 0)
			return -1;
		return Math.abs(random.nextInt(size - 1));
	}
	
	/**
	 *  重置播放器
	 */
	private void reset() {
		mediaPlayer.reset();
		playlist.clear();
		currentIndex = -1;
		playState = -1;
		playMode = 2;
		errorCount = -1;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		switch (playMode) {
		// 根据播放模式不同执行不同的动作
		case 0:
			playAt(currentIndex);
			break;
		case 3:
			int i = randomIndex();
			this.currentIndex = (i == -1 ? currentIndex + 1 : i);
			this.currentIndex = wrapIndex(currentIndex);
			if (loadTrack(currentIndex)) {
				this.play();
			}
			break;
		// On the last track the same track is reloaded but not started, which ends playback in
		// state 1.
		case 1:
			// 如果正在播放最后（是不是最后，是是由currentIndex=playlist.size()-1来定的）一首则停止，否则便播放下一首
			if (this.currentIndex != playlist.size() - 1) {
				playNext();
				break;
			}
			loadTrack(this.currentIndex);
			break;
		case 2:
			playNext();
			break;
		default:
			loadTrack(this.currentIndex);
			break;
		}
	}
	
	/**
	 * Returning false makes MediaPlayer call onCompletion next, so an error advances according to
	 * the play mode.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
	
	/**
	 *  获得播放状态
	 */
	public int getPlayState(){
        return this.playState;
    }
}
