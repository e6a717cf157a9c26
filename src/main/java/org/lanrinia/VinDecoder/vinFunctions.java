/*
 * Decodes a vehicle identification number into an HTML table of its fields, using one of four
 * fixed layouts: a short first-generation form (firstGen) and three 17-character forms (early,
 * mid, late). Each static entry method cuts the VIN into fields with substring at fixed indexes.
 * It looks each field up through the shared commonFunction instance myComm and through a fresh
 * instance of the layout's own inner lookup class, then concatenates one table row per field
 * holding the raw code and its description. The 17-character layouts also recompute the check
 * digit from all 17 characters and report whether it matches position 9. Unrecognised codes become
 * "Unknown ..." or "Not a valid ..." text, while a VIN too short for a layout's indexes throws
 * StringIndexOutOfBoundsException.
 */
package org.lanrinia.VinDecoder;

public class vinFunctions {
	/**
	 * The lookup classes are inner rather than static classes, so an outer vinFunctions instance
	 * must exist before one can be created; a throwaway instance serves here. This single instance
	 * is built when the class loads and is shared by every entry method; it has no fields, so
	 * nothing is carried from one VIN to the next.
	 */
	static commonFunction myComm = (new vinFunctions()).new commonFunction();
	/**
	 * Builds an HTML table from the shorter first-generation layout. The VIN must hold at least 13
	 * characters, because the last field is read up to index 13.
	 */
	public static String firstGen(String eVIN){
		// Created per call through a new outer instance, for the same inner-class reason as
		// myComm; it has no fields, so nothing persists between calls.
		firstGenClass myFirstGen = (new vinFunctions()).new firstGenClass();
		// Indexes are zero-based while the table labels are one-based positions; for example
		// substring(3, 5) is positions 4 and 5, the two-character body code. A null VIN throws
		// NullPointerException here.
		String make = eVIN.substring(0, 1);
		String series = eVIN.substring(1, 2);
		String model = eVIN.substring(2, 3);
		String body = eVIN.substring(3, 5);
		String year = eVIN.substring(5, 6);
		String plant = eVIN.substring(6, 7);
		String engine = eVIN.substring(7, 8);
		// The production number spans one-based positions 8 to 13, so its first character is the
		// same one read as engine just above. This layout computes no check digit, so no character
		// past this field is read.
		String number = eVIN.substring(7, 13);
		// Several lookups take the make as a second argument because one code means different
		// things per make: model code 3 reads "6 cylinder" with make 1 but "All Engines" with make
		// 2. This is why rows 3 and 8 each carry an engine label meant for a different make.
		String myHTML = ("<table border='1'><tr><td></td><td></td><td>Code</td><td>Description</td></tr>"
				+"<tr><td>1</td><td>Make</td><td>"+ make +"</td><td>"+ myComm.getMake(make)+"</td></tr>"
				+"<tr><td>2</td><td>Series</td><td>"+ series +"</td><td>"+ myFirstGen.getSeries(series,make)+"</td></tr>"
				+"<tr><td>3</td><td>Engine (Camaro)</td><td>"+ model +"</td><td>"+ myFirstGen.getModel(model,make)+"</td></tr>"
				+"<tr><td>4-5</td><td>Body</td><td>"+ body +"</td><td>"+ myFirstGen.getBody(body)+"</td></tr>"
				+"<tr><td>6</td><td>Year</td><td>"+ year +"</td><td>"+ myComm.getYear(year)+"</td></tr>"
				+"<tr><td>7</td><td>Plant</td><td>"+ plant +"</td><td>"+ myComm.getPlant(plant)+"</td></tr>"
				+"<tr><td>8</td><td>Engine (Firebird)</td><td>"+ engine +"</td><td>"+ myFirstGen.getFirstProdSeq(engine, make)+"</td></tr>"
				+"<tr><td>8-13</td><td>Production Number</td><td></td><td>"+ number +"</td></tr></table>");
		
		return myHTML;
	}
	/**
	 * Decodes the 17-character layout in which position 6 is a one-character body type and
	 * position 7 is the restraint system, whereas mid and early read a two-character body at
	 * positions 6 and 7. The VIN needs at least 17 characters, since both the production number
	 * and the check-digit computation read through index 16.
	 */
	public static String late(String eVIN) {
		lateClass myLate = (new vinFunctions()).new lateClass();
			String country = eVIN.substring(0, 1);
			String manu = eVIN.substring(1, 2);
			String make = eVIN.substring(2, 3);
			String carline = eVIN.substring(3, 4);
			String model = eVIN.substring(4, 5);
			String body = eVIN.substring(5, 6);
			String rest = eVIN.substring(6,7);
			String engine = eVIN.substring(7, 8);
			String check = eVIN.substring(8, 9);
			String year = eVIN.substring(9, 10);
			String plant = eVIN.substring(10, 11);
			String number = eVIN.substring(11, 17);
			// The check-digit row passes the whole VIN rather than the check field, because the
			// digit is recomputed from all 17 characters; the row then shows "Match" or a message
			// carrying the computed value in bold.
			String myHTML = ("<table border='1'><tr><td></td><td></td><td>Code</td><td>Description</td></tr>"
					+"<tr><td>1</td><td>Country</td><td>"+ country +"</td><td>"+ myComm.getCountry(country)+"</td></tr>"
					+"<tr><td>2</td><td>Manufacturer</td><td>"+ manu +"</td><td>"+ myComm.getManufacturer(manu)+"</td></tr>"
					+"<tr><td>3</td><td>Make</td><td>"+ make +"</td><td>"+ myComm.getMake(make)+"</td></tr>"
					+"<tr><td>4</td><td>Car Line Code</td><td>"+ carline +"</td><td>"+ myComm.getCarlineCode(carline)+"</td></tr>"
					+"<tr><td>5</td><td>Model</td><td>"+ model +"</td><td>"+ myLate.getModel(model)+"</td></tr>"
					+"<tr><td>6</td><td>Body Type</td><td>"+ body +"</td><td>"+ myLate.getBodyType(body)+"</td></tr>"
					+"<tr><td>7</td><td>Restraint System</td><td>"+ rest +"</td><td>"+ myLate.getRestraint(rest)+"</td></tr>"
					+"<tr><td>8</td><td>Engine</td><td>"+ engine +"</td><td>"+ myLate.getEngine(engine)+"</td></tr>"
					+"<tr><td>9</td><td>Check Digit</td><td>"+ check +"</td><td>"+ myComm.compareCheckDigit(eVIN)+"</td></tr> " 
					+"<tr><td>10</td><td>Model Year</td><td>"+ year +"</td><td>"+ myComm.getYear(year)+"</td></tr>"
					+"<tr><td>11</td><td>Assembly Plant</td><td>"+ plant +"</td><td>"+ myComm.getPlant(plant)+"</td></tr>"
					+"<tr><td>12-17</td><td>Production Number</td><td></td><td>"+ number +"</td></tr></table>");
				    
		return myHTML;
	}
	/**
	 * Decodes the 17-character layout that has a car line code at position 4 and a two-character
	 * body code at positions 6 and 7, using its own model and engine tables.
	 */
	public static String mid(String eVIN) {
		midClass myMid = (new vinFunctions()).new midClass();
		String country = eVIN.substring(0, 1);
		String manu = eVIN.substring(1, 2);
		String make = eVIN.substring(2, 3);
		String carline = eVIN.substring(3, 4);
		String model = eVIN.substring(4, 5);
		// The body code is kept only for display: its row always shows the fixed text "2 door
		// coupe", whatever the two characters are.
		String body = eVIN.substring(5, 7);
		String engine = eVIN.substring(7, 8);
		String check = eVIN.substring(8, 9);
		String year = eVIN.substring(9, 10);
		String plant = eVIN.substring(10, 11);
		String number = eVIN.substring(11, 17);
		// The model lookup receives the make because series S names a different model for make 1
		// than for any other make.
		String myHTML = ("<table border='1'><tr><td></td><td></td><td>Code</td><td>Description</td></tr>"
				+"<tr><td>1</td><td>Country</td><td>"+ country +"</td><td>"+ myComm.getCountry(country)+"</td></tr>"
				+"<tr><td>2</td><td>Manufacturer</td><td>"+ manu +"</td><td>"+ myComm.getManufacturer(manu)+"</td></tr>"
				+"<tr><td>3</td><td>Make</td><td>"+ make +"</td><td>"+ myComm.getMake(make)+"</td></tr>"
				+"<tr><td>4</td><td>Car Line Code</td><td>"+ carline +"</td><td>"+ myComm.getCarlineCode(carline)+"</td></tr>"
				+"<tr><td>5</td><td>Model</td><td>"+ model +"</td><td>"+ myMid.getModel(model, make)+"</td></tr>"
				+"<tr><td>6&7</td><td>Body Type</td><td>"+ body +"</td><td>2 door coupe</td></tr>"
				+"<tr><td>8</td><td>Engine</td><td>"+ engine +"</td><td>"+ myMid.getEngine(engine)+"</td></tr>"
				+"<tr><td>9</td><td>Check Digit</td><td>"+ check +"</td><td>"+ myComm.compareCheckDigit(eVIN)+"</td></tr> " 
				+"<tr><td>10</td><td>Model Year</td><td>"+ year +"</td><td>"+ myComm.getYear(year)+"</td></tr>"
				+"<tr><td>11</td><td>Assembly Plant</td><td>"+ plant +"</td><td>"+ myComm.getPlant(plant)+"</td></tr>"
				+"<tr><td>12-17</td><td>Production Number</td><td></td><td>"+ number +"</td></tr></table>");
		return myHTML;
	}
	/**
	 * Decodes the 17-character layout whose position 4 is a restraint system rather than the car
	 * line code read by mid and late; the remaining field positions match mid.
	 */
	public static String early(String eVIN){
		earlyClass myEarly = (new vinFunctions()).new earlyClass();
		
		//Parse out eVIN into parts.
		String country = eVIN.substring(0, 1);
		String manu = eVIN.substring(1, 2);
		String make = eVIN.substring(2, 3);
		String rest = eVIN.substring(3, 4);
		String model = eVIN.substring(4, 5);
		String body = eVIN.substring(5, 7);
		// The engine lookup below also receives the model-year character, because engine code 7
		// decodes differently when the year is C.
		String engine = eVIN.substring(7, 8);
		String check = eVIN.substring(8, 9);
		String year = eVIN.substring(9, 10);
		String plant = eVIN.substring(10, 11);
		String number = eVIN.substring(11, 17);
		//HTML table view of the decoded parts.
		String myHTML = ("<table border='1'><tr><td></td><td></td><td>Code</td><td>Description</td></tr>"
				+"<tr><td>1</td><td>Country</td><td>"+ country +"</td><td>"+ myComm.getCountry(country)+"</td></tr>"
				+"<tr><td>2</td><td>Manufacturer</td><td>"+ manu +"</td><td>"+ myComm.getManufacturer(manu)+"</td></tr>"
				+"<tr><td>3</td><td>Make</td><td>"+ make +"</td><td>"+ myComm.getMake(make)+"</td></tr>"
				+"<tr><td>4</td><td>Restraint System</td><td>"+ rest +"</td><td>"+ myEarly.restraint(rest)+"</td></tr>"
				+"<tr><td>5</td><td>Model</td><td>"+ model	 +"</td><td>"+ myEarly.getModel(model, make)+"</td></tr>"
				+"<tr><td>6&7</td><td>Body Type</td><td>"+ body +"</td><td>2 door coupe</td></tr>"
				+"<tr><td>8</td><td>Engine</td><td>"+ engine +"</td><td>"+ myEarly.getEngine(engine, year)+"</td></tr>"
				+"<tr><td>9</td><td>Check Digit</td><td>"+ check +"</td><td>"+ myComm.compareCheckDigit(eVIN)+"</td></tr> "
			    +"<tr><td>10</td><td>Model Year</td><td>"+ year +"</td><td>"+ myComm.getYear(year)+"</td></tr>"
			    +"<tr><td>11</td><td>Assembly Plant</td><td>"+ plant +"</td><td>"+ myComm.getPlant(plant)+"</td></tr>"
			    +"<tr><td>12-17</td><td>Production Number</td><td></td><td>"+ number +"</td></tr></table>");
		return myHTML;
	}

	//Functions common to all modules.
	public class commonFunction {
		/**
		 * Comparison is exact and case-sensitive: only "1" and "2" are recognised, and a lowercase
		 * letter or any other character falls through to the unknown text.
		 */
		public String getCountry(String strCountry){
			String strResult;
			if (strCountry.equals("1"))
			{
				strResult = "USA";
			} else if(strCountry.equals("2")) {
				strResult = "Canada";
			} else { 
				strResult = "Unknown Country";
			}
			
			
			return strResult;
		}
		/**
		 * Only an uppercase G is recognised; every other character gives the unknown text.
		 */
		public String getManufacturer(String strManu){
			String strResult;
			if(strManu.equals("G")){
				strResult = "General Motors";
			} else {
				strResult = "Unknown Manufacturer";
			}
			
			return strResult;
		}
		/**
		 * Recomputes the check digit as a weighted sum: each of the 17 characters becomes a value
		 * (digits as themselves, everything else through getValue), is multiplied by its position
		 * weight from getMultiplier, and the total is reduced modulo 11, with remainder 10 written
		 * as X. Worked example: for a VIN of seventeen 1s the weights add to 89, so the total is
		 * 89, 89 % 11 is 1, and the result is "1". The input must have at least 17 characters or
		 * substring throws.
		 */
		private String getCheckDigit(String strVIN)
	    {
	        // variables for processing the VIN #
	        int count;
	        int value;
	        int multiplier;
	        int total = 0;
	        int intCheck;
	        String strCheck;
	        String strDigit;

	        //Loop through VIN and sum products of VIN digit and mult value
	        for (count = 0; count < 17; count++)
	        {
	            strDigit = strVIN.substring(count,count+1);
	            // The regex matches only a single ASCII digit, so Integer.parseInt cannot fail
	            // here; letters and any other character are valued by getValue instead.
	            if (strDigit.matches("([0-9])")) {
	              value = Integer.parseInt(strDigit);
	            } else {
	                value = getValue(strDigit);
	            }
	            // Index 8 is the stored check character itself; its weight is 0, so it never
	            // affects its own computation.
	            multiplier = getMultiplier(count);
	            total += value*multiplier;
	        }
	        // The remainder lies from 0 to 10, and only 10 needs a letter because 0 to 9 fit in
	        // one character.
	        intCheck = total % 11;
	        if (intCheck == 10) {
	            strCheck = "X";
	        } else {
	            strCheck = Integer.toString(intCheck);
	        }

	        return strCheck;
	    }
		public String getMake(String strMake){
			String strResult;
			// Only a single digit reaches Integer.parseInt, so it cannot throw; a letter, or any
			// digit other than 1, 2 and 5, yields the unknown text.
			if(strMake.matches("([0-9])")){
				int intMake = Integer.parseInt(strMake);
				switch(intMake){
				case 1:
					strResult = "Chevrolet";
					break;
				case 2:
					strResult = "Pontiac";
					break;
				case 5:
					strResult = "PAS Inc. + Pontiac";
					break;
				default:
					strResult = "Unknown Make";
					break;
				}
			} else {
				strResult = "Unknown Make";
			}
			return strResult;
		}
		/**
		 * Letters C through N map to consecutive years 1982 to 1992, skipping I, so K gives 1989.
		 * The digits 7, 8 and 9 give 1967 to 1969 for the first-generation layout, which passes
		 * its year from index 5 while the other layouts pass index 9.
		 */
		public String getYear(String strYear){
			String strResult;
			if(strYear.equals("C")){
				strResult = "1982";
			}else if(strYear.equals("D")){
				strResult = "1983";
			}else if(strYear.equals("E")){
				strResult = "1984";
			}else if(strYear.equals("F")){
				strResult = "1985";
			}else if(strYear.equals("G")){
				strResult = "1986";
			}else if(strYear.equals("H")){
				strResult = "1987";
			}else if(strYear.equals("J")){
				strResult = "1988";
			}else if(strYear.equals("K")){
				strResult = "1989";
			}else if(strYear.equals("L")){
				strResult = "1990";
			}else if(strYear.equals("M")){
				strResult = "1991";
			}else if(strYear.equals("N")){
				strResult = "1992";
			}else if(strYear.equals("7")){
				strResult = "1967";
			}else if(strYear.equals("8")){
				strResult = "1968";
			}else if(strYear.equals("9")){
				strResult = "1969";
			}else{
				strResult = "Unknown Year";
			}
			
			return strResult;
		}
		/**
		 * One plant table serves all four layouts; only L, N and U are recognised.
		 */
		public String getPlant(String strPlant){
		String strResult;
			if(strPlant.equals("L")){
				strResult = "Van Nuys, California";
			}else if(strPlant.equals("N")){
				strResult = "Norwood, Ohio";
			}else if(strPlant.equals("U")){
				strResult = "Lordstown, Ohio";
			}else{
				strResult = "Unknown Plant";
			}
		return strResult;
		}
		/**
		 * Only F is a known car line; early never calls this because its position 4 holds a
		 * restraint code.
		 */
		public String getCarlineCode(String strCarline) {
			String strResult;
			if(strCarline.equals("F")){
				strResult="F-Body";
			}else{
				strResult = "Unknown Car Line";
			}
			return strResult;
		}
		/**
		 * Returns "Match" when the ninth character equals the recomputed digit, otherwise an HTML
		 * fragment showing the computed digit in bold. For seventeen 1s both sides are "1", so the
		 * result is "Match". The VIN needs at least 17 characters because getCheckDigit reads them
		 * all.
		 */
		public String compareCheckDigit(String strVin) {
			String strMessage;
			String strCheck = strVin.substring(8, 9);
			String strCalcCheck =getCheckDigit(strVin);
			
			if (strCheck.equals(strCalcCheck)){
				strMessage = "Match";
			}else {
				strMessage = "Check digital does not match calculated check digit<b> "+strCalcCheck+"</b>";
			}
			return strMessage;
			}
		
		// multiplication factor by position relative to VIN start (beginning left)
		private int getMultiplier(int count)
	    {
	        // Weights fall from 8 to 2 over indexes 0 to 6, index 7 takes 10, index 8 takes 0, and
	        // indexes 9 to 16 fall from 9 to 2. Any index outside 0 to 16 keeps this initial 0.
	        int intMult = 0;
	        switch (count) {
	        case 0:
	            intMult = 8;
	            break;
	        case 1:
	            intMult = 7;
	            break;
	        case 2:
	            intMult = 6;
	            break;
	        case 3:
	            intMult = 5;
	            break;
	        case 4:
	            intMult = 4;
	            break;
	        case 5:
	            intMult = 3;
	            break;
	        case 6:
	            intMult = 2;
	            break;
	        case 7:
	            intMult = 10;
	            break;
	        case 8:
	            intMult = 0;
	            break;
	        case 9:
	            intMult = 9;
	            break;
	        case 10:
	            intMult = 8;
	            break;
	        case 11:
	            intMult = 7;
	            break;
	        case 12:
	            intMult = 6;
	            break;
	        case 13:
	            intMult = 5;
	            break;
	        case 14:
	            intMult = 4;
	            break;
	        case 15:
	            intMult = 3;
	            break;
	        case 16:
	            intMult = 2;
	            break;
	        }
	        return intMult;
	    }
		// numeric value of a VIN letter for the check digit
		private int getValue(String strDigit)
	    {
	        int intVal;
	        // Letters map in three runs: A to H give 1 to 8, J to R give 1 to 9, and S to Z give 2
	        // to 9. Any character not listed, including I, lowercase letters and punctuation,
	        // gives 0 and so adds nothing to the sum.
	        if (strDigit.equals("A")||strDigit.equals("J")) {
	            intVal = 1;
	        } else if (strDigit.equals("B")||strDigit.equals("K")||strDigit.equals("S")) {
	            intVal = 2;
	        } else if (strDigit.equals("C")||strDigit.equals("L")||strDigit.equals("T")) {
	            intVal = 3;
	        } else if (strDigit.equals("D")||strDigit.equals("M")||strDigit.equals("U")) {
	            intVal = 4;
	        } else if (strDigit.equals("E")||strDigit.equals("N")||strDigit.equals("V")) {
	            intVal = 5;
	        } else if (strDigit.equals("F")||strDigit.equals("O")||strDigit.equals("W")) {
	            intVal = 6;
	        } else if (strDigit.equals("G")||strDigit.equals("P")||strDigit.equals("X")) {
	            intVal = 7;
	        } else if (strDigit.equals("H")||strDigit.equals("Q")||strDigit.equals("Y")) {
	            intVal = 8;
	        } else if (strDigit.equals("R")||strDigit.equals("Z")) {
	            intVal = 9;
	        } else {
	            intVal = 0;
	        }
	        return intVal;
	    }
	    } //End of common Class
	/*
	 * Functions for early VINs
	 */
	public class earlyClass {
		/**
		 * Early-layout restraint codes are the letters A to C, unlike the late layout's digits 1
		 * to 4; anything else returns the invalid text.
		 */
		public String restraint(String strRest){
			String restraint;
			if(strRest.equals("A")){
				restraint = "Manual Belts";
			} else if (strRest.equals("B")){
				restraint = "Automatic Belts";
			} else if (strRest.equals("C")){
				restraint = "Automatic Belts (Inflatable Restraint)";
			} else {
				restraint = "Invalid Restraint Type";
			}
			
			
			return restraint;
		}
		/**
		 * Series code S is the Berlinetta for make 1 (Chevrolet) and the Firebird otherwise, so the
		 * make is passed in too.
		 */
		public String getModel(String strSeries, String strMake){
		String strResult;
			if(strSeries.equals("P")){
				strResult = "Sport Coupe <b>OR</b> Z28";
			} else if(strSeries.equals("S")&&strMake.equals("1")){
				strResult = "Berlinetta";
			} else if(strSeries.equals("S")){
				strResult = "Firebird";
			} else if(strSeries.equals("W")){
				strResult = "Trans Am";
			} else if(strSeries.equals("X")){
				strResult = "Trans Am Special Edition";
			} else {
				strResult = "Unknown Model";
			}
			return strResult;
		}
		/**
		 * The year argument matters only for engine code 7: with year C it returns the LU5
		 * description, and with any other year the L69 one. Every other code is decided by the
		 * engine character alone.
		 */
		public String getEngine(String strEngine, String strYear) {
			String strResult;
			if(strEngine.equals("G")){
				strResult = "305 ci (5.0 L) V8 L69 (1984)";
			} else if (strEngine.equals("S")) {
				strResult = "305 ci (5.0 L) V8 LU5 (1983) Cross Fire Injection";
			} else if (strEngine.equals("7")) {
				if(strYear.equals("C")){
					strResult = "305 ci (5.0 L) V8 LU5 (1982) Cross Fire Injection";
				} else {
					strResult = "305 ci (5.0 L) V8 L69 (1983)";
				}
			} else if (strEngine.equals("H")) {
				strResult = "305 ci (5.0 L) V8 LG4";
			} else if (strEngine.equals("1")) {
				strResult = "173 ci (2.8 L) V6 LC1";
			} else if (strEngine.equals("2")) {
				strResult = "151 ci (2.5 L) L4 LQ9 'Iron Duke'";
			} else if (strEngine.equals("F")) {
				strResult = "151 ci (2.5 L) L4 LQ8 'Iron Duke' (1982-1983)";
			} else {
				strResult = "Not a valid Engine Code";
			}
			
			return strResult;
		}
	} 
	
	/**
	 * Lookup tables for the late layout; like the other lookup classes it has no fields, only
	 * methods that map one code to text.
	 */
	public class lateClass {
		/**
		 * The model here is a single code that does not depend on the make, unlike the early and
		 * mid model lookups.
		 */
		public String getModel(String strModel) {
		String strResult;
			if(strModel.equals("P")){
				strResult = "Camaro <b>(all models)</b>";
			} else if(strModel.equals("S")){
				strResult = "Firebird <b>OR</b> Firebird Formula";
			} else if(strModel.equals("W")){
				strResult = "Trans Am <b>OR</b> GTA";
			} else {
				strResult = "Not a Valid Model";
			}
		
		return strResult;
		}
		/**
		 * Only body codes 2 and 3 are recognised, each a single character read from index 5.
		 */
		public String getBodyType(String strBody){
			String strResult;
				if(strBody.equals("2")){
					strResult = "2 door coupe (hatchback)";
				} else if(strBody.equals("3")){
					strResult = "2 door convertible";
				} else {
					strResult = "Not a Valid Body Type";
				}
				
			return strResult;
		}
		/**
		 * Restraint codes are the digits 1 to 4, read from index 6 of the VIN.
		 */
		public String getRestraint(String strRest){
			String strResult;
				if(strRest.equals("1")){
					strResult = "Manual Belts";
				} else if(strRest.equals("2")){
					strResult = "Manual Belts (built in safety)";
				} else if(strRest.equals("3")){
					strResult = "Manual Belts (driver inflatable)";
				} else if(strRest.equals("4")){
					strResult = "Automatic Belts";
				} else {
					strResult = "Not a Valid Model";
				}
				
			return strResult;
			}
		/**
		 * Each engine code maps to one fixed description; the year ranges inside the text are not
		 * checked against the model-year character.
		 */
		public String getEngine(String strEngine){
			String strResult;
			if(strEngine.equals("S")){
				strResult = "173 ci (2.8 L) V6 LB8 (1987-1989)";
			} else if(strEngine.equals("T")){
				strResult = "191 ci (3.1 L) V6 LHO (1990-1992)";
			} else if(strEngine.equals("F")){
				strResult = "305 ci (5.0 L) V8 LB9 Tune Port Injection (1985-1992";
			} else if(strEngine.equals("H")){
				strResult = "305 ci (5.0 L) V8 LG4 (1987)";
			} else if(strEngine.equals("E")){
				strResult = "305 ci (5.0 L) V8 L03 (1988-1992)";
			} else if(strEngine.equals("8")){
				strResult = "350 ci (5.7 L) V8 L98/B2L (1987-1992)";
			} else if(strEngine.equals("7")){
				strResult = "231 cu in (3.8 L) Buick Turbo V6";
			} else {
				strResult = "Not a valid Engine Code";
			}
		return strResult;
		}
	}
		
	/**
	 * Lookup tables for the mid layout, whose model and engine codes differ from both early and
	 * late.
	 */
	public class midClass {
		/**
		 * Uses the same series rules as the early layout's model lookup: S decodes by make, so S
		 * with make 1 and S with any other make give different names.
		 */
		public String getModel(String strSeries, String strMake){
			String strResult;
				if(strSeries.equals("P")){
					strResult = "Sport Coupe <b>OR</b> Z28";
				} else if(strSeries.equals("S")&&strMake.equals("1")){
					strResult = "Berlinetta";
				} else if(strSeries.equals("S")){
					strResult = "Firebird";
				} else if(strSeries.equals("W")){
					strResult = "Trans Am";
				} else if(strSeries.equals("X")){
					strResult = "Trans Am Special Edition";
				} else {
					strResult = "Uknown Model";
				}
				return strResult;
			}
			/**
			 * Decided by the engine character alone, with no year argument; codes 1 and S both
			 * describe the same engine type for different years.
			 */
			public String getEngine(String strEngine) {
				String strResult;
				if(strEngine.equals("G")){
					strResult = "305 ci (5.0 L) V8 L69";
				} else if (strEngine.equals("F")) {
					strResult = "305 ci (5.0 L) V8 LB9 Tune Port Injection";
				} else if (strEngine.equals("H")) {
					strResult = "305 ci (5.0 L) V8 LG4";
				} else if (strEngine.equals("1")) {
					strResult = "173 ci (2.8 L) V6 LB8 (1985)";
				} else if (strEngine.equals("2")) {
					strResult = "151 ci (2.5 L) L4 LQ9 'Iron Duke' (1985)";
				} else if (strEngine.equals("S")) {
					strResult = "173 ci (2.8 L) V6 LB8 (1986)";
				} else {
					strResult = "Unknow Engine";
				}
				
				return strResult;
			}
		}
		
		/**
		 * Lookups for the short first-generation layout; most take the make because the same codes
		 * are shared between makes 1 and 2.
		 */
		public class firstGenClass {
			/**
			 * Only series 2 is recognised, and its name depends on whether the make is 1 or 2;
			 * series 2 with any other make gives the unknown text.
			 */
			public String getSeries(String strSeries,String strMake) {
				String strResult;
					if(strSeries.equals("2")&&strMake.equals("1"))
					{
						strResult = "Camaro";
					} else if(strSeries.equals("2") && strMake.equals("2")){
						strResult = "Firebird";
					} else {
						strResult = "Unknown Series";
					}
			
				return strResult;
			}
			/**
			 * The model code's meaning depends on the make: 3 and 4 with make 1 give a cylinder
			 * count, 3 with make 2 gives the all-engines text, and 4 with make 2 is unknown.
			 */
			public String getModel(String strModel, String strMake) {
			String strResult;
				if(strModel.equals("3")&&strMake.equals("1")){
					strResult="6 cylinder";
				}else if(strModel.equals("4")&&strMake.equals("1")){
					strResult = "8 cylinder";
				}else if(strModel.equals("3")&&strMake.equals("2")){
					strResult = "All Engines";
				}else{
					strResult = "Unknown model";
				}
				return strResult;
			}
			/**
			 * The body is the two-character code at one-based positions 4 and 5; only 67 and 37
			 * are recognised.
			 */
			public String getBody(String strBody) {
			String strResult;
				if(strBody.equals("67")){
					strResult = "Convertible";
				} else if(strBody.equals("37")){
					strResult = "Sport Coupe";
				} else {
					strResult = "Unknown Body";
				}
			return strResult;
	
			}
			/**
			 * For make 1 the code gives a year. For make 2 it gives an engine type. Any other
			 * pair, such as "6" with make "1", gives "Unknown First Sequence".
			 */
			public String getFirstProdSeq(String strSeq, String strMake) {
				String strResult;
					if(strSeq.equals("1")&&strMake.equals("1")){
						strResult = "1967, all engines";
					} else if(strSeq.equals("2")&&strMake.equals("1")) {
						strResult = "1968, all engines";
					} else if(strSeq.equals("3")&&strMake.equals("1")) {
						strResult = "1969, all engines";
					} else if(strSeq.equals("1")&&strMake.equals("2")) {
						strResult = "8 cylinder, all years";
					} else if(strSeq.equals("6")&&strMake.equals("2")) {
						strResult = "6 cylinder, all years";
					} else {
						strResult = "Unknown First Sequence";
					}
					return strResult;
				}
		}//End of first gen vinFunctions class.	
}
