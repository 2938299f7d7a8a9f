package com.selbelor.bulb;

import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.ImageScalingHandler;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LowerButtonOptions implements IButtonInterface{

	Image mBackground = null;
	Image mButtonArray[];
	int mButtonMargin;
	/**
	 * Fixed capacity of 10, so a popup with more than 10 button images overflows this array.
	 */
	ButtonClass []mPoupButton = new ButtonClass[10];
	IPopupNotifier mCallback= null;
	

	Image mTransparentBackground = null;
	
	int mXCordinate = 10;
    int mYCordinate = 10;
    Image mPopupButton = null;
	
	LowerButtonOptions (){
		
	}
	
	
	/**
	 * Popup position must be set before this call, because button coordinates are fixed here from
	 * mXCordinate and mYCordinate.
	 */
	void ShowPopup (Image AbgImage,Image aButtonImage[],Image aSelectButtonImage[],IPopupNotifier aClass){
		
		mCallback = aClass;
		
		
		// Scale the buttons to a fixed size on the larger screen heights
		for(int i=0;i<aButtonImage.length;i++){
			
			
			// Only screen heights 400 and 640 rescale the images; every other height keeps the
			// images at their given size.
			switch (MainMidlet.mHeigthOfScreen) {
			case 400:
				aButtonImage[i]= ImageScalingHandler.scaleImage(aButtonImage[i], 45, 45);
				aSelectButtonImage[i] = ImageScalingHandler.scaleImage(aSelectButtonImage[i], 45, 45);
				break;
			case 640:
				aButtonImage[i]= ImageScalingHandler.scaleImage(aButtonImage[i], 60, 60);
				aSelectButtonImage[i] = ImageScalingHandler.scaleImage(aSelectButtonImage[i], 60, 60);
				break;
			default:
				break;
		}
			
			
		}
			
		mButtonArray = aButtonImage;
		
		
		//All calculatio here about the width and height basedon buttons size
		//if buton size is higher width is changed
		
		int buttonwidth = aButtonImage[0].getWidth();
		int buttonheight = aButtonImage[0].getHeight();
		
		
		// 15% is taken as button margin
		int space = (buttonwidth*15)/100;
				
				
		System.out.println("space is "+space+"width is "+buttonwidth);
			
		//Storing the margin for later use in paint
		mButtonMargin = space;			
		
		//button margine +button width+ button margin
		int bgwidth = space+buttonwidth+space;
		
		System.out.println("wiidth"+bgwidth);		
		
		
		
		int bgheight = buttonheight*aButtonImage.length;
		// Height adds one margin above, one below and one between each pair, e.g. 3 buttons of 45
		// with margin 6 give 135 + 12 + 12 = 159.
		bgheight+= space*2+space*(aButtonImage.length-1);
		
		mBackground = ImageScalingHandler.scaleImage( AbgImage,bgwidth,bgheight);
		
		System.out.println("Bg height "+bgheight);
		
		int ycordi = (mYCordinate+ mButtonMargin);

		// Buttons are stacked vertically, separated by the margin, starting
		// one margin inside the popup's top left corner
		for(int i = 0;i<aButtonImage.length;i++){
		
			mPoupButton[i]= new ButtonClass(aButtonImage[i],aSelectButtonImage[i],mXCordinate+mButtonMargin,ycordi,i+1,this);
			// Each button sits one margin plus one button height below the previous one.
			ycordi =ycordi+mButtonMargin+mButtonArray[0].getHeight(); 
		}
		
		int []tmpArray = new int[MainMidlet.mWidthOfScreen*MainMidlet.mHeigthOfScreen];
		
		// Every pixel is a translucent overlay colour (alpha 0x55); the image spans the whole
		// screen so it dims everything behind the popup.
		for(int index = tmpArray.length;index-->0;)
			tmpArray[index] = 0x550000FF;
		
		mTransparentBackground = Image.createRGBImage(tmpArray, MainMidlet.mWidthOfScreen, MainMidlet.mHeigthOfScreen, true);
		mPopupButton = ImageScalingHandler.scaleImage(AbgImage, buttonwidth+(mButtonMargin*2), buttonheight+(mButtonMargin*2));
	}
	
	
	/*
	 * 
	 * x cordinate is top left x cordinare
	 * y cordinate is top left y cordinare
	 */
	
	void SetPopupPosition(int aXCordinate ,int aYCordinate) {
		
		 mXCordinate = aXCordinate;
		 mYCordinate = aYCordinate;
	}


	int GetPopupHeight() throws IOException{
				
		// Null background means no popup has been built or it was cleared.
		if(mBackground == null) throw new IOException("Image is Empty");				
		
		return mBackground.getHeight();
		
	}
	
	int GetPopupWidth() throws IOException{

		
		if(mBackground == null) throw new IOException("Image is Empty");

		return mBackground.getWidth();		
	}
	
	
	
	
	void paint(Graphics g){
		
		int x = mXCordinate;
		int y = mYCordinate;
		if(mBackground!=null){
			
			// The dimming overlay is drawn first so the popup and buttons land on top of it.
			g.drawImage(mTransparentBackground, 0, 0, 0);
			
			g.drawImage(mBackground, x,y, 0);
			
			int ycordi = (y + mButtonMargin);
			
			for(int ind = 0;ind<mButtonArray.length;ind++){
				
				System.out.println("Ycordin "+ycordi);
				mPoupButton[ind].DrawButtons(g);
			}
		}
		
	}
	
	
	
	void ClearPopup(){
		
		
		mBackground = null;
		mTransparentBackground = null;
		
		
		// Needs mButtonArray from an earlier ShowPopup call, otherwise it is null here.
		for(int start = 0;start<mButtonArray.length;start++){
			
			mPoupButton[start].ClearButton();
			mPoupButton[start]= null;
		}
		
		mCallback.repaintPopup();
		
		
	}
	
	
	
	public boolean PointerPressed(int x,int y){
		
        boolean ret = false;
		
		for(int index = 0;index<mButtonArray.length;index++){
		
			// Every button is tested; a hit only triggers a repaint, and the result is always
			// false.
			if(mPoupButton[index].IsButtonPointerPressed(x, y)){
			
				mCallback.repaintPopup();
			}
		}
		
		
		return ret;
	}
	public boolean IsShowing(){
		
		if(mBackground != null) return true;
		else return false;
	}
	
	
	//Called when a popup button is clicked; forwards it to the popup's callback
	public void ButtonClickNotification(int buttonCount) {
			
		
		// Ids are 1-based, matching the i+1 given to each ButtonClass.
		mCallback.buttonSelected(buttonCount);		
	}
	
	
	
	
}
