class Loop {
    public static void main(String[] args) {
        // Passes are 100 times args[1], so percentDone reaches 100 on the last pass; 2.5 gives 250
        // passes, the last reporting 250/2.5=100.
        int bound = (int)(100 * Double.parseDouble(args[1]));
	System.out.println("Bound"+bound);
	System.out.println("Statring");	
        for (int i=0; i<bound; i++) {
            runLoop(Integer.parseInt(args[0]));
	    // progress report in the Xgrid status update format
	    System.out.println("<xgrid>{control = statusUpdate; percentDone =" 
			       + (int)((i + 1) / Double.parseDouble(args[1]))
			       + "; }</xgrid>");	    
        }
	System.out.println("Done");	
    }

    // busy work only: spins through bound^3 empty iterations
    public static void runLoop(int bound) {
        int counter = 0;
	for (int x=0; x<bound; x++) {
	    for (int y=0; y<bound; y++) {
		for (int z=0; z<bound; z++) {
		}
                counter++;counter--;
	    }
	}
    }
}
